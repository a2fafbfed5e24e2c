/*
 * Holds one AvatarDao in a read-only property.
 */
package app.remote

import app.avatar.AvatarDao

class UserDaoHolder(
    val userDao: AvatarDao,
)
