/*
 * Holds the see-more screen's views: an items recycler, a wrapped app-bar binding, four shimmer
 * placeholders, and a no-network panel with its text and two buttons. The static inflate hands the
 * inflated view to bind. bind resolves each id through ViewBinder.require and passes the results
 * to the public constructor in parameter order. The constructor then resolves the banner container
 * itself, so a binding built directly through the constructor gets it too.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardevex.funswap.R;

import ads.nativead.ButtonBarBinding;
import bindutil.ViewBinder;

/**
 * View binding of fragment_see_more (SeeMoreFragment, which builds it under the merged binding's name with its
 * tag, 6). The banner container is looked up from the root.
 */
public final class FragmentSeeMoreBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final RecyclerView allItemsRecyclerView;
    /**
     * Wraps the view found under the id appBar, so this field's name and its layout id differ.
     */
    @NonNull public final ButtonBarBinding categoryLayout;
    /** Reload (id button). */
    @NonNull public final AppCompatButton button;
    @NonNull public final ConstraintLayout noNetLayout;
    @NonNull public final TextView noNetText;
    @NonNull public final ShimmerFrameLayout shimmerLayout;
    @NonNull public final ShimmerFrameLayout shimmerLayout2;
    @NonNull public final ShimmerFrameLayout shimmerLayout3;
    @NonNull public final ShimmerFrameLayout shimmerLayout4;
    /** Wi-Fi settings (id wifiButton). */
    @NonNull public final AppCompatButton retryButton;
    /**
     * Not a constructor parameter: it is resolved from rootView at the end of construction, so
     * rootView must already contain a view with the id bannerContainer whenever the constructor
     * runs, whether called from bind or directly.
     */
    @NonNull public final FrameLayout bannerContainer;

    public FragmentSeeMoreBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView allItemsRecyclerView,
            @NonNull ButtonBarBinding categoryLayout, @NonNull AppCompatButton button, @NonNull ConstraintLayout noNetLayout,
            @NonNull TextView noNetText, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ShimmerFrameLayout shimmerLayout2,
            @NonNull ShimmerFrameLayout shimmerLayout3, @NonNull ShimmerFrameLayout shimmerLayout4,
            @NonNull AppCompatButton retryButton, int kind) {
        this.rootView = rootView;
        this.allItemsRecyclerView = allItemsRecyclerView;
        this.categoryLayout = categoryLayout;
        this.button = button;
        this.noNetLayout = noNetLayout;
        this.noNetText = noNetText;
        this.shimmerLayout = shimmerLayout;
        this.shimmerLayout2 = shimmerLayout2;
        this.shimmerLayout3 = shimmerLayout3;
        this.shimmerLayout4 = shimmerLayout4;
        this.retryButton = retryButton;
        this.bannerContainer = ViewBinder.require(rootView, R.id.bannerContainer);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSeeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // bind receives whatever LayoutInflater.inflate returns. That is the layout root when
        // attachToParent is false and parent when it is true, and bind casts that view to
        // ConstraintLayout.
        return bind(inflater.inflate(R.layout.fragment_see_more, parent, attachToParent));
    }

    @NonNull
    public static FragmentSeeMoreBinding bind(@NonNull View rootView) {
        // Arguments are looked up left to right, so when several ids are absent, the lookup for
        // the first one in this list is the one that runs first.
        return new FragmentSeeMoreBinding((ConstraintLayout) rootView, ViewBinder.require(rootView, R.id.allItemsRecyclerView),
                ButtonBarBinding.bind(ViewBinder.require(rootView, R.id.appBar)), ViewBinder.require(rootView, R.id.button),
                ViewBinder.require(rootView, R.id.noNetLayout), ViewBinder.require(rootView, R.id.noNetText),
                ViewBinder.require(rootView, R.id.shimmerLayout), ViewBinder.require(rootView, R.id.shimmerLayout2),
                ViewBinder.require(rootView, R.id.shimmerLayout3), ViewBinder.require(rootView, R.id.shimmerLayout4),
                ViewBinder.require(rootView, R.id.wifiButton), 6);
    }
}
