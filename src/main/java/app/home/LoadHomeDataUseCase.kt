package app.home

/** Use-case holder whose [repository] the view models cast to the context or DAO holder they need. */
class LoadHomeDataUseCase(val repository: Any)
