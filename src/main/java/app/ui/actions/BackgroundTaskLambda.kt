/*
 * Returns a ViewModelStoreOwner, performs a side effect, or builds a preferences path, depending
 * on the selector. For selectors 0–24, owner is mostly another function object whose result is
 * cast to ViewModelStoreOwner; selector 4 returns the CreationsFragment itself. Selectors 25–27
 * act on owner and return Unit. Every other value treats owner as a ProviderLambda that yields a
 * preferences File. The owner's runtime type must match the selector, because each branch casts it
 * without a check.
 */
package app.ui.actions

import androidx.lifecycle.ViewModelStoreOwner
import com.gardevex.funswap.presentation.ui.fragments.CreationsFragment
import java.io.File
import okio.Path.Companion.toOkioPath

// Runs one of several small tasks, picked by the selector given at construction.
class BackgroundTaskLambda(private val owner: Any, private val capturedValue: Int) : () -> Any? {
    override fun invoke(): Any? {
        // If a selector is paired with the wrong owner type, the first cast throws
        // ClassCastException. If an inner result is not a ViewModelStoreOwner, the second cast
        // fails.
        when (this.capturedValue) {
            0 -> {
                return (this.owner as FragmentActivityLambda).invoke() as ViewModelStoreOwner
            }
            1 -> {
                return (this.owner as FragmentActivityLambda).invoke() as ViewModelStoreOwner
            }
            2 -> {
                return (this.owner as FragmentViewModelSource).invoke() as ViewModelStoreOwner
            }
            3 -> {
                return (this.owner as ViewModelOwnerLambda2).invoke() as ViewModelStoreOwner
            }
            4 -> {
                return this.owner as CreationsFragment
            }
            5 -> {
                // This nests another BackgroundTaskLambda, so the result depends on that
                // instance's selector. For example, an inner selector 4 yields its
                // CreationsFragment, which passes the cast.
                return (this.owner as BackgroundTaskLambda).invoke() as ViewModelStoreOwner
            }
            6 -> {
                return (this.owner as HomeFragmentOwnerLambda).invoke() as ViewModelStoreOwner
            }
            7 -> {
                return (this.owner as ActivityViewModelLambda2).invoke() as ViewModelStoreOwner
            }
            8 -> {
                return (this.owner as ActivityViewModelLambda2).invoke() as ViewModelStoreOwner
            }
            9 -> {
                return (this.owner as ActivityViewModelLambda2).invoke() as ViewModelStoreOwner
            }
            10 -> {
                return (this.owner as ViewModelOwnerLambda3).invoke() as ViewModelStoreOwner
            }
            11 -> {
                return (this.owner as ViewModelSource).invoke() as ViewModelStoreOwner
            }
            12 -> {
                return (this.owner as FragmentStoreLambda).invoke() as ViewModelStoreOwner
            }
            13 -> {
                return (this.owner as ActivityViewModelProvider).invoke() as ViewModelStoreOwner
            }
            14 -> {
                return (this.owner as ActivityViewModelProvider).invoke() as ViewModelStoreOwner
            }
            15 -> {
                return (this.owner as ActivityViewModelProvider).invoke() as ViewModelStoreOwner
            }
            16 -> {
                return (this.owner as SwapResultViewModelAccessor).invoke() as ViewModelStoreOwner
            }
            17 -> {
                return (this.owner as SwapResultViewModelAccessor).invoke() as ViewModelStoreOwner
            }
            18 -> {
                return (this.owner as UploadTabFragmentLambda).invoke() as ViewModelStoreOwner
            }
            19 -> {
                return (this.owner as UploadTabFragmentLambda).invoke() as ViewModelStoreOwner
            }
            20 -> {
                return (this.owner as UploadTabFragmentLambda).invoke() as ViewModelStoreOwner
            }
            21 -> {
                return (this.owner as VideoResultOwnerLambda).invoke() as ViewModelStoreOwner
            }
            22 -> {
                return (this.owner as VideoSwapFragmentLambda).invoke() as ViewModelStoreOwner
            }
            23 -> {
                return (this.owner as VideoSwapFragmentLambda).invoke() as ViewModelStoreOwner
            }
            24 -> {
                return (this.owner as VideoSwapFragmentLambda).invoke() as ViewModelStoreOwner
            }
            25 -> {
                val captured = this.owner as Xa.d_2
                // Posts a new Xa.a_2, built from the same object and the constant 3, to that
                // object. The branch returns Unit right away without waiting for it to run.
                captured.post(Xa.a_2(captured, 3))
                return Unit
            }
            26 -> {
                // Removes the file from the set of files in use.
                val lock = d0.X_2.e
                val file = this.owner as File
                // Holding the monitor of d0.X_2.e serializes this removal with any other block
                // synchronized on that same object.
                synchronized(lock) {
                    d0.X_2.d.remove(file.absolutePath)
                }
                return Unit
            }
            27 -> {
                (this.owner as kotlinx.coroutines.DisposableHandle).dispose()
                return Unit
            }
        }
        // Every selector outside 0–27, including negative ones, reaches here, where owner must be
        // a ProviderLambda returning a File.
        val captured2 = this.owner as ProviderLambda
        val invokedValue = captured2.invoke() as File
        // File.extension is the text after the last dot. So user.preferences_pb passes, while
        // user.pb or a name with no dot throws before any path is built.
        if (invokedValue.extension != "preferences_pb") {
            throw IllegalStateException("File extension for file: " + invokedValue + " does not match required extension for Preferences file: preferences_pb")
        }
        val separator = okio.Path.DIRECTORY_SEPARATOR
        // Taking the absolute file keeps the okio path independent of the working directory at
        // later use.
        val absoluteFile = invokedValue.absoluteFile
        return absoluteFile.toOkioPath()
    }
}
