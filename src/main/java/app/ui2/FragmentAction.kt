package app.ui2

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.gardevex.funswap.R

/** Screen action after a face detection; kind 0: no face was found (a toast, if the screen is still attached). */
class FragmentAction(val fragment: Fragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        val context = fragment.context ?: return
        Toast.makeText(context, R.string.face_not_detected, Toast.LENGTH_SHORT).show()
    }
}
