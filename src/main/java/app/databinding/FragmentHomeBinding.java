/*
 * Holds typed references to the views of the home screen layout: the swap and tool entry points,
 * the photo list, the floating widget with its timers, two native ad templates and the toolbar.
 * inflate builds the view tree and hands it to bind. bind looks up each of the twenty-one children
 * by id in a fixed order and fails on the first one that is absent. Some accessors expose the same
 * views under other names, so a view reached by two names is one object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import ads.nativead.NativeAdBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardevex.funswap.R;

/** View binding of layout/fragment_home (generated style; other names the home actions read are accessors). */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * aiAvatar, aiEnhancer, ghibliArt, multiSwap, singleSwap and videoSwap are plain View fields,
     * so bind checks only that they exist, not their widget class.
     */
    @NonNull
    public final View aiAvatar;

    @NonNull
    public final View aiEnhancer;

    /**
     * Wraps the included template view found by homeBigTemplate; smallTemplate does the same for
     * homeSmallTemplate.
     */
    @NonNull
    public final NativeAdBinding bigTemplate;

    /**
     * Field names do not match the ids they are found by: cardAddImage comes from homeWidgetCross,
     * playControlLayout from homeBottomBar, secondTimerText from homeWidgetTimer and
     * floatingWidgetParent from homeFloatingWidget.
     */
    @NonNull
    public final View cardAddImage;

    @NonNull
    public final ConstraintLayout floatingWidgetParent;

    @NonNull
    public final View ghibliArt;

    @NonNull
    public final ImageView ivPremium;

    @NonNull
    public final View lockAnimation;

    @NonNull
    public final View multiSwap;

    @NonNull
    public final View playControlLayout;

    /**
     * Typed fields get their class from the assignment in bind, so a view of another class in the
     * layout fails there with ClassCastException.
     */
    @NonNull
    public final RecyclerView rvPhotos;

    @NonNull
    public final TextView secondTimerText;

    @NonNull
    public final View singleSwap;

    @NonNull
    public final NativeAdBinding smallTemplate;

    @NonNull
    public final ConstraintLayout timerLayout;

    @NonNull
    public final View toolbar;

    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final TextView tvTopMostText;

    @NonNull
    public final View uploadLayout;

    @NonNull
    public final View videoSwap;

    @NonNull
    public final View whiteStars;

    /**
     * Private; bind is its only caller. The argument order must stay as it is, since several
     * neighbouring arguments are plain View.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View aiAvatar, @NonNull View aiEnhancer, @NonNull NativeAdBinding bigTemplate, @NonNull View cardAddImage, @NonNull ConstraintLayout floatingWidgetParent, @NonNull View ghibliArt, @NonNull ImageView ivPremium, @NonNull View lockAnimation, @NonNull View multiSwap, @NonNull View playControlLayout, @NonNull RecyclerView rvPhotos, @NonNull TextView secondTimerText, @NonNull View singleSwap, @NonNull NativeAdBinding smallTemplate, @NonNull ConstraintLayout timerLayout, @NonNull View toolbar, @NonNull TextView tvTimer, @NonNull TextView tvTopMostText, @NonNull View uploadLayout, @NonNull View videoSwap, @NonNull View whiteStars) {
        this.rootView = rootView;
        this.aiAvatar = aiAvatar;
        this.aiEnhancer = aiEnhancer;
        this.bigTemplate = bigTemplate;
        this.cardAddImage = cardAddImage;
        this.floatingWidgetParent = floatingWidgetParent;
        this.ghibliArt = ghibliArt;
        this.ivPremium = ivPremium;
        this.lockAnimation = lockAnimation;
        this.multiSwap = multiSwap;
        this.playControlLayout = playControlLayout;
        this.rvPhotos = rvPhotos;
        this.secondTimerText = secondTimerText;
        this.singleSwap = singleSwap;
        this.smallTemplate = smallTemplate;
        this.timerLayout = timerLayout;
        this.toolbar = toolbar;
        this.tvTimer = tvTimer;
        this.tvTopMostText = tvTopMostText;
        this.uploadLayout = uploadLayout;
        this.videoSwap = videoSwap;
        this.whiteStars = whiteStars;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as tvTimer, not secondTimerText. The text found by homeWidgetTimer
     * is reachable only through the secondTimerText field.
     */
    @NonNull
    public TextView getTimerText() {
        return tvTimer;
    }

    /**
     * Alias of cardAddImage; getPlayPauseVideo below is an alias of floatingWidgetParent.
     */
    @NonNull
    public View getWidgetCross() {
        return cardAddImage;
    }

    @NonNull
    public ConstraintLayout getPlayPauseVideo() {
        return floatingWidgetParent;
    }

    /**
     * getNativeAdLayout and getNativeAdPrimary both return smallTemplate, and the two accessors
     * after them both return bigTemplate. Loaders that go through different names therefore fill
     * the same template.
     */
    @NonNull
    public NativeAdBinding getNativeAdLayout() {
        return smallTemplate;
    }

    @NonNull
    public NativeAdBinding getNativeAdPrimary() {
        return smallTemplate;
    }

    @NonNull
    public NativeAdBinding getSecondNativeAdLayout() {
        return bigTemplate;
    }

    @NonNull
    public NativeAdBinding getNativeAdSecondary() {
        return bigTemplate;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still uses parent to resolve the root's layout_
        // parameters. The root is then added by hand, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a break leaves the labelled block it still
        // names the view that was not found.
        int id;
        missingId: {
            id = R.id.homeAiAvatar;
            View aiAvatar = ViewBindings.findChildViewById(rootView, id);
            if (aiAvatar == null) {
                break missingId;
            }

            id = R.id.homeAiEnhancer;
            View aiEnhancer = ViewBindings.findChildViewById(rootView, id);
            if (aiEnhancer == null) {
                break missingId;
            }

            id = R.id.homeBigTemplate;
            View bigTemplateView = ViewBindings.findChildViewById(rootView, id);
            if (bigTemplateView == null) {
                break missingId;
            }
            // The template is wrapped only after its view is confirmed non-null, so
            // NativeAdBinding.bind never receives null from here.
            NativeAdBinding bigTemplate = NativeAdBinding.bind(bigTemplateView);

            id = R.id.homeWidgetCross;
            View cardAddImage = ViewBindings.findChildViewById(rootView, id);
            if (cardAddImage == null) {
                break missingId;
            }

            id = R.id.homeFloatingWidget;
            ConstraintLayout floatingWidgetParent = ViewBindings.findChildViewById(rootView, id);
            if (floatingWidgetParent == null) {
                break missingId;
            }

            id = R.id.homeGhibliArt;
            View ghibliArt = ViewBindings.findChildViewById(rootView, id);
            if (ghibliArt == null) {
                break missingId;
            }

            id = R.id.homePremium;
            ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
            if (ivPremium == null) {
                break missingId;
            }

            id = R.id.homeLockAnimation;
            View lockAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lockAnimation == null) {
                break missingId;
            }

            id = R.id.homeMultiSwap;
            View multiSwap = ViewBindings.findChildViewById(rootView, id);
            if (multiSwap == null) {
                break missingId;
            }

            id = R.id.homeBottomBar;
            View playControlLayout = ViewBindings.findChildViewById(rootView, id);
            if (playControlLayout == null) {
                break missingId;
            }

            id = R.id.homePhotos;
            RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
            if (rvPhotos == null) {
                break missingId;
            }

            id = R.id.homeWidgetTimer;
            TextView secondTimerText = ViewBindings.findChildViewById(rootView, id);
            if (secondTimerText == null) {
                break missingId;
            }

            id = R.id.homeSingleSwap;
            View singleSwap = ViewBindings.findChildViewById(rootView, id);
            if (singleSwap == null) {
                break missingId;
            }

            id = R.id.homeSmallTemplate;
            View smallTemplateView = ViewBindings.findChildViewById(rootView, id);
            if (smallTemplateView == null) {
                break missingId;
            }
            NativeAdBinding smallTemplate = NativeAdBinding.bind(smallTemplateView);

            id = R.id.homeTimerLayout;
            ConstraintLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
            if (timerLayout == null) {
                break missingId;
            }

            id = R.id.homeToolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.homeTimerText;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            id = R.id.homeTopText;
            TextView tvTopMostText = ViewBindings.findChildViewById(rootView, id);
            if (tvTopMostText == null) {
                break missingId;
            }

            id = R.id.homeUploadLayout;
            View uploadLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadLayout == null) {
                break missingId;
            }

            id = R.id.homeVideoSwap;
            View videoSwap = ViewBindings.findChildViewById(rootView, id);
            if (videoSwap == null) {
                break missingId;
            }

            id = R.id.homeWhiteStars;
            View whiteStars = ViewBindings.findChildViewById(rootView, id);
            if (whiteStars == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeed. The root is cast, so the layout's
            // top view must be a ConstraintLayout.
            return new FragmentHomeBinding((ConstraintLayout) rootView, aiAvatar, aiEnhancer, bigTemplate, cardAddImage, floatingWidgetParent, ghibliArt, ivPremium, lockAnimation, multiSwap, playControlLayout, rvPhotos, secondTimerText, singleSwap, smallTemplate, timerLayout, toolbar, tvTimer, tvTopMostText, uploadLayout, videoSwap, whiteStars);
        }
        // getResourceName turns the numeric id into its package:type/name form so the exception
        // names the absent view. For example, a layout without homeToolbar fails here after the
        // first fifteen lookups pass.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
