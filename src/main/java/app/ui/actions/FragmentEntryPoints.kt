package app.ui.actions

// The injectors that the Hilt fragment bases cast their component to (Hilt's <Fragment>_GeneratedInjector); the
// fragments have no injected fields, so they declare no members. The fragment component implements them all.

/** AiEnhancerFragment's injector (HiltInjectableFragment). */
interface AiEnhancerEntryPoint

/** ChooseAvatarTemplateFragment's injector (HiltInjectableFragment2). */
interface ChooseAvatarTemplateEntryPoint

/** CreationsFragment's injector (HiltInjectableFragment4). */
interface CreationsEntryPoint

/** FreeTrialFragment's injector (HiltInjectableFragment6). */
interface FreeTrialEntryPoint

/** HomeFragment's injector (HomeFragmentHiltBase). */
interface HomeComponent

/** MultiSwapFragment's injector (MultiSwapFragmentHiltBase). */
interface MultiSwapComponent

/** OnboardingFragment's injector (OnboardingFragmentHiltBase). */
interface OnboardingComponent

/** SavedImageFragment's injector (SavedImageFragmentHiltBase). */
interface SavedImageComponent
