package app.common

/** A use case whose [repository] is the holder it is built with (home details, gallery, saved media, uploads). */
class LoadHomeDataUseCase(homeDetailsDao: Any) {
    val repository: Any = homeDetailsDao
}
