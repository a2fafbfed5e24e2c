package app.dispatch2

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Merged no-argument task: [kind] picks the body and [target] is its receiver. Kind 5 is the application's own
 * start (App.onCreate): the default Firebase app, which Remote Config and Analytics use, is started for the process.
 */
class FeedbackTask(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            5 -> FirebaseApp.initializeApp(target as Context)
        }
        return Unit
    }
}
