package app.usecase

import app.avatar.SwapDao
import app.remote.UserDaoHolder2

/** The saved-media use cases (images, videos, saved and enhanced checks); [kind] tells them apart. */
class ImageUseCases(userDao: UserDaoHolder2, val kind: Int) {
    val repository: SwapDao = userDao.userDao
}

typealias VideoUseCases = ImageUseCases
typealias UserDaoUseCases = ImageUseCases
typealias EnhancedUseCases = ImageUseCases
