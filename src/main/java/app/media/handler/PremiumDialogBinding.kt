package app.media.handler

/** Use-case holder whose [repository] the view models cast to what they need (the remote data source, a DAO holder). */
class PremiumDialogBinding(val repository: Any)
