package com.gardevex.funswap.data.room

import app.avatar.AvatarDao
import app.avatar.DaoProvider
import app.avatar.SwapDao
import app.avatar.UserDatabaseOpenHelper
import W1.O_2
import W1.t_2
import kotlin.reflect.KClass

class UserDatabase_Impl : UserDatabase() {
    /**
     * Created on first userDao() call; DaoProvider gets index 0 here and 1 for the avatar DAO.
     */
    private val _userDao = lazy(DaoProvider(this, 0))
    private val _avatarDao = lazy(DaoProvider(this, 1))

    /**
     * Ignores the given specs and returns a fresh empty list.
     */
    override fun d(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = mutableListOf<Any>()

    override fun e(): t_2 =
        t_2(this, mutableMapOf(), mutableMapOf(), "images", "videos", "template_data", "user_uploads", "avatar_template_data")

    override fun f(): O_2 = UserDatabaseOpenHelper(this)

    override fun l(): Set<*> = mutableSetOf<Any>()

    override fun n(): LinkedHashMap<KClass<*>, List<KClass<*>>> =
        linkedMapOf(SwapDao::class to emptyList(), AvatarDao::class to emptyList())

    /**
     * The cast throws ClassCastException if DaoProvider yields another type.
     */
    override fun userDao(): SwapDao = _userDao.value as SwapDao

    override fun avatarDao(): AvatarDao = _avatarDao.value as AvatarDao
}
