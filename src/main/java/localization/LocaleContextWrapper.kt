package localization

import android.content.Context
import android.content.ContextWrapper

/** MainActivity's base context in the saved language (the configuration context attachBaseContext made). */
class LocaleContextWrapper(base: Context) : ContextWrapper(base)
