/*
 * Reads the app theme preference into urlRef, then switches to the main thread to run
 * themeRadioCoroutine with that same reference and the store.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppPreferences
import com.tenjin.android.store.b_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun storeLoad(activity: FragmentActivity, store: b_2, urlRef: Ref.ObjectRef<String>) {
    val appTheme = AppPreferences.getAppTheme(activity)
    urlRef.element = appTheme
    withContext(Dispatchers.Main) {
        themeRadioCoroutine(urlRef, store)
    }
}
