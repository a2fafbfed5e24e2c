/*
 * Declares the Room database that exposes the SwapDao and AvatarDao accessors.
 */
package com.gardevex.funswap.data.room

import app.avatar.AvatarDao
import app.avatar.SwapDao
import androidx.room.RoomDatabase

abstract class UserDatabase : RoomDatabase() {
    abstract fun userDao(): SwapDao
    abstract fun avatarDao(): AvatarDao
}
