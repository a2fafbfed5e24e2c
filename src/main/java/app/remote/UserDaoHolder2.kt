/*
 * Wraps a SwapDao in a single-field holder that exposes it unchanged.
 */
package app.remote

import app.avatar.SwapDao

class UserDaoHolder2(val userDao: SwapDao)
