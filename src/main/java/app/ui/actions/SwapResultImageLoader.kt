package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.imaging.ContextProvider
import app.locale.AppState
import com.bumptech.glide.Glide
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment

class SwapResultImageLoader(
    private val activity: FragmentActivity,
    private val fragment: SwapResultFragment,
) {
    fun load() {
        // The same source goes into two views. Only the background request passes through
        // ContextProvider.configure and has no listener.
        Glide.b(activity).d(activity)
            .o(AppState.errorMessage)
            .J(SwapResultImageListener(fragment, 2))
            .o(2131231443)
            .h(2131231443).into(fragment.binding!!.resultImage)

        ContextProvider.configure(
            Glide.b(activity).d(activity)
                .o(AppState.errorMessage)
                .o(2131231443)
                .h(2131231443), true
        ).into(fragment.binding!!.backgroundImage)

        // This is set once both requests are handed to into(), before any image has arrived.
        fragment.imageLoaded = true
    }
}
