package app.timing

import app.remote.UserDaoHolder2

/** A use case over [repository]: the specific-templates fetch, or the image insert into the saved-media DAO. */
class ActivityTimer(val repository: Any) {
    constructor(userDao: UserDaoHolder2) : this(userDao.userDao as Any)
}
