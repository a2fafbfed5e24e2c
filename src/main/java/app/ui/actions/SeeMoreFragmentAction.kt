/*
 * Runs one See More screen step chosen by kind: installing a back handler, opening Wi-Fi settings,
 * showing the template list, or starting the load coroutine for any other kind.
 */
package app.ui.actions

import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.TemplateAdapter
import app.adapters2.ValueHolder
import app.locale.UiHelpers
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeeMoreFragmentAction(private val f: SeeMoreFragment, private val kind: Int) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            // The callback is enabled at once and finishes the whole activity on back press;
            // storing it in progressController keeps a reference to it on the fragment.
            0 -> { val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    f.requireActivity().finish()
                }
            }
                f.progressController = onBackPressedCallback
                f.activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
            }
            1 -> f.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            2 -> {
                val recyclerView = f.binding!!.allItemsRecyclerView as RecyclerView
                UiHelpers.show(recyclerView)
                f.adapter.let {
                    // The listener is set before items are loaded, so item events reach the
                    // fragment as soon as the adapter is attached.
                    it.value.listener = ValueHolder(f)
                }
                // An empty templates list leaves the adapter unattached and, when the host is
                // MainActivity, shows a check_internet toast.
                if (f.templates.isNotEmpty()) {
                    f.adapter.value.updateItems(f.currentPage, f.templates)
                    (f.binding!!.allItemsRecyclerView as RecyclerView).adapter = f.adapter.value
                } else {
                    if (f.activity != null && f.activity is MainActivity) {
                        Toast.makeText(f.activity, f.getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                CoroutineScope(Dispatchers.Main + f.coroutineScope).launch {
                    // The load runs only if the fragment still has an activity when the coroutine
                    // starts.
                    f.activity?.let { seeMoreLoadCoroutine(f, it) }
                }
            }
        }
    }
}
