/*
 * Creates the per-fragment component. FragmentCBuilder receives the singleton and its activity
 * component when constructed, takes the fragment through fragment(), and build then requires it.
 * FragmentCImpl implements many entry-point interfaces but declares only one member, the
 * view-model factory, which it takes from the activity component. So a fragment and its activity
 * resolve view models through the same key map and component builder type.
 */
package app.di

import androidx.fragment.app.Fragment
import app.ui.actions.ActionMarker
import app.ui.actions.AiEnhancerEntryPoint
import app.ui.actions.ChooseAvatarTemplateEntryPoint
import app.ui.actions.ComponentEntryPoint
import app.ui.actions.ComponentMarker
import app.ui.actions.CountdownListener
import app.ui.actions.CreationsEntryPoint
import app.ui.actions.FreeTrialEntryPoint
import app.ui.actions.HomeComponent
import app.ui.actions.MarkerInterface
import app.ui.actions.MultiSwapComponent
import app.ui.actions.OnboardingComponent
import app.ui.actions.SavedImageComponent
import app.ui.actions.SeeMoreComponent
import app.ui.actions.SwapUiMarker
import app.ui.actions.UiEventMarker
import app.ui.actions.UploadMarker
import app.ui.actions.UploadTabEntryPoint
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent

/** Builds the component of one fragment. */
class FragmentCBuilder(private val module: InterceptorChain, private val activity: ActivityCImpl) : FragmentComponentBuilder {
    /**
     * Stays null until fragment() is called.
     */
    private var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
        this.fragment = fragment
        return this
    }

    /**
     * checkNotNull throws IllegalStateException when fragment() was never called, so fragment()
     * must come before build().
     */
    override fun build(): FragmentComponent = FragmentCImpl(module, activity, checkNotNull(fragment))
}

/** The fragment component (Hilt's FragmentC): the fragment bases' injectors and their view-model factory. */
class FragmentCImpl(
    @JvmField val module: InterceptorChain,
    @JvmField val activity: ActivityCImpl,
    @JvmField val fragment: Fragment,
) : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, ActionMarker,
    AiEnhancerEntryPoint, ChooseAvatarTemplateEntryPoint, ComponentEntryPoint, ComponentMarker, CountdownListener,
    CreationsEntryPoint, FreeTrialEntryPoint, HomeComponent, MarkerInterface, MultiSwapComponent, OnboardingComponent,
    SavedImageComponent, SeeMoreComponent, SwapUiMarker, UiEventMarker, UploadMarker, UploadTabEntryPoint {

    /**
     * Delegates to the activity component. Each call therefore also builds a new key map and
     * ViewModelCBuilder, and no fragment-specific view models are added.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activity.getHiltInternalFactoryFactory()
}
