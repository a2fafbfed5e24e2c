package app.dispatch2

import android.content.Context
import app.data.DatabaseExecutor
import databinding.FragmentAiEnhancerBinding
import com.google.firebase.FirebaseApp

/**
 * Merged no-argument task: [kind] picks the body and [target] is its receiver. Kind 5 is the application's own
 * start (App.onCreate): the default Firebase app, which Remote Config and Analytics use, is started for the process.
 */
class FeedbackTask(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            5 -> FirebaseApp.initializeApp(target as Context)
            // The enhancer's rotate button: the picture turns a quarter to the right.
            12 -> (target as FragmentAiEnhancerBinding).primaryImage.let { it.rotation = it.rotation + 90f }
            // A shared Room statement's lazy: the statement is compiled on first use.
            17 -> return (target as DatabaseExecutor).createStatement()
        }
        return Unit
    }
}
