package app.avatar

import com.gardevex.funswap.data.room.UserDatabase_Impl

/** Creates the DAO of [db] selected by [kind]: 0 the SwapDao, 1 the AvatarDao. */
class DaoProvider(val db: UserDatabase_Impl, val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) SwapDao(db) else AvatarDao(db)
}
