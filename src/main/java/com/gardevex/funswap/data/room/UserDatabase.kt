package com.gardevex.funswap.data.room

import app.avatar.AvatarDao
import app.avatar.SwapDao
import androidx.room.RoomDatabase as M_2

/**
 * Exposes two DAOs; UserDatabase_Impl builds each one lazily.
 */
abstract class UserDatabase : M_2() {
    abstract fun userDao(): SwapDao
    abstract fun avatarDao(): AvatarDao
}
