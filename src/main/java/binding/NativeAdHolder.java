package binding;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.nativead.NativeAdBinding;

/** View binding of fragment_splash (SplashFragment): the views SplashFragment and its actions use. */
public final class NativeAdHolder {
    private final ConstraintLayout rootView;
    public final AppCompatButton btnContinue;
    public final VideoView videoView;
    public final ProgressBar progressBar;
    public final NativeAdBinding nativeAdLayout;
    public final TextView text;

    public NativeAdHolder(ConstraintLayout rootView, AppCompatButton btnContinue, VideoView videoView,
            ProgressBar progressBar, NativeAdBinding nativeAdLayout, TextView text) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.videoView = videoView;
        this.progressBar = progressBar;
        this.nativeAdLayout = nativeAdLayout;
        this.text = text;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The "may contain ads" text: {@link #text} under the name SwitchAction reads. */
    public TextView getTvMayContainAds() {
        return text;
    }
}
