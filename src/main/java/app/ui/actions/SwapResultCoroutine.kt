/*
 * A suspending wrapper that narrows the progressBar ref to ObjectRef<File?> and passes a
 * SwapResultExportAction built from its fields to UiHelpers.invokeSafely.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment
import app.locale.UiHelpers
import kotlin.jvm.internal.Ref
import java.io.File

class SwapResultCoroutine(private val c: FragmentActivity, private val progressBar: Ref.ObjectRef<*>, private val f: SwapResultFragment, private val iFace: MappingFunction) {
    suspend operator fun invoke() {
        UiHelpers.invokeSafely(
            SwapResultExportAction(
                c, progressBar as Ref.ObjectRef<File?>, f, iFace
            )
        )
    }
}
