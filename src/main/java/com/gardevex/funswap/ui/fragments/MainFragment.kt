/*
 * Hosts four child tab fragments (home, settings, upload, creations) in one container and keeps
 * them all alive, showing one at a time by hiding the others instead of replacing them. onCreate
 * adds the four under fixed tags and records the visible one in currentFrag. After that,
 * goToFragment hides currentFrag and shows or adds the target, and configureBackPress reads
 * currentFrag's tag to decide whether back returns to home or opens an exit dialog. onCreateView
 * must build binding before onViewCreated and the public tab-switching methods can use it, and a
 * static instance gives other code a handle on the live fragment.
 */
package com.gardevex.funswap.ui.fragments

import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gardevex.funswap.R
import com.gardevex.funswap.ui.activities.MainActivity
import ads.AdCallback
import ads.AdConsentChecker
import ads.AdsDisabledFlag
import ads.NativeAdLoader
import adbinding.NativeAdBinding
import base.BaseFragment
import bindings.ExitDialogBinding
import callbacks.BackPressedCallback
import config.AdConfig
import dialogs.AppDialog
import fragmentbinding.MainFragmentBinding
import handlers.ExitClickListener
import listeners.MainListener
import listeners.TabLongClickListener
import views.ViewLookup

class MainFragment : BaseFragment() {

    companion object{
        /**
         * Assigned only in onCreateView, and only after all four required child views have been
         * found and bound.
         */
        var instance: MainFragment? = null
    }
    /**
     * Built by hand in onCreateView; onViewCreated, changeFragment, changeToHome and
     * configureBackPress all read it, so calling any of them before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainFragmentBinding
    /**
     * Each tag names one child fragment in childFragmentManager. onCreate uses it to find existing
     * instances, and configureBackPress compares it with currentFrag's tag.
     */
    private val homeTag = "HOME_FRAGMENT"
    private val settingsTag = "SETTINGS_FRAGMENT"
    private val uploadTag = "UPLOAD_TAB_FRAGMENT"
    private val creationsTag = "CREATIONS_FRAGMENT"

    /**
     * The visible child fragment. goToFragment hides it before showing the next one, and
     * onSaveInstanceState hands it to R so it can be recovered after recreation.
     */
    lateinit var currentFrag: Fragment

    /**
     * Replaced on every onResume and removed in onDestroyView, so this fragment keeps at most one
     * callback registered with the activity's dispatcher at a time.
     */
    lateinit var onBackPressedCallback: BackPressedCallback




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            Log.i("checkNavTAG", "init: try")
            // On a fresh start each tab is looked up by tag and only created if absent, so a
            // fragment the manager already holds is reused rather than added a second time.
            if (savedInstanceState == null) {
                Log.i("checkNavTAG", "init: if")
                val homeFragment =
                    childFragmentManager.findFragmentByTag(homeTag) as Fragment? ?: HomeFragment()
                val settingFragment =
                    childFragmentManager.findFragmentByTag(settingsTag) as Fragment?
                        ?: SettingsFragment()
                val uploadFragment =
                    childFragmentManager.findFragmentByTag(uploadTag) as Fragment? ?: UploadTabFragment()
                val creationsFragment =
                    childFragmentManager.findFragmentByTag(creationsTag) as Fragment?
                        ?: CreationsFragment()

                // Each add runs in its own transaction into the same container. All four are
                // attached at once, and the hides below leave only home visible.
                if (!homeFragment.isAdded) {
                    childFragmentManager.beginTransaction()
                        .add(R.id.fragmentContainer, homeFragment, homeTag).commit()
                }
                if (!settingFragment.isAdded) {
                    childFragmentManager.beginTransaction()
                        .add(R.id.fragmentContainer, settingFragment, settingsTag).commit()
                }
                if (!uploadFragment.isAdded) {
                    childFragmentManager.beginTransaction()
                        .add(R.id.fragmentContainer, uploadFragment, uploadTag).commit()
                }
                if (!creationsFragment.isAdded) {
                    childFragmentManager.beginTransaction()
                        .add(R.id.fragmentContainer, creationsFragment, creationsTag).commit()
                }

                // These hide transactions are committed after the adds above and run in the same
                // order, so they act on fragments that are already attached.
                childFragmentManager.beginTransaction().hide(settingFragment).commit()
                childFragmentManager.beginTransaction().hide(uploadFragment).commit()
                childFragmentManager.beginTransaction().hide(creationsFragment).commit()

                currentFrag = homeFragment
            } else {
                Log.i("checkNavTAG", "init: else")
                // On restore the manager recreates the children itself, so only currentFrag is
                // recovered, through D; the non-null assertion throws NullPointerException if that
                // call returns null.
                savedInstanceState.let {
                    currentFrag =
                        childFragmentManager.D(savedInstanceState)!!
                }
            }
        }catch (e:java.lang.IllegalStateException){
            Log.i("checkNavTAG", "init: catch ${e}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.i("checkTAG", "onCreateView: main frag")
        val view = layoutInflater.inflate(R.layout.main_fragment, null, false)
        // Each required child is looked up by id in the inflated layout. Only when all four are
        // non-null is the root cast and wrapped in MainFragmentBinding.
        val adViewContainer = ViewLookup.findChildView(R.id.adViewContainer, view) as FrameLayout?
        val bottomNavigationView = ViewLookup.findChildView(R.id.bottomNavigationView, view) as BottomNavigationView?
        val navDivider = ViewLookup.findChildView(R.id.navDivider, view)
        val fragmentContainer = ViewLookup.findChildView(R.id.fragmentContainer, view) as FrameLayout?
        if (adViewContainer != null && bottomNavigationView != null && navDivider != null && fragmentContainer != null) {
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            val constraintLayoutView = view as ConstraintLayout
            val binding = MainFragmentBinding(adViewContainer, constraintLayoutView, bottomNavigationView, navDivider, fragmentContainer)
            instance = this
            this.binding = binding
            return constraintLayoutView
        } else {
            // Reports the first child view that could not be bound
            val resName = view.resources.getResourceName(
                listOf(
                    R.id.adViewContainer,
                    R.id.bottomNavigationView,
                    R.id.navDivider,
                    R.id.fragmentContainer
                ).first { ViewLookup.findChildView(it, view) == null }
            )
            val error = "Missing required view with ID: $resName"
            throw NullPointerException(error)
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super, so the child manager's own state is written first; onCreate's restore
        // branch reads currentFrag back from this same bundle through D.
        childFragmentManager.R(outState, currentFrag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("mainTAG", "onDestroyView: ")
        // The isInitialized guard covers a view destroyed before any onResume created a callback;
        // the callback is disabled and also detached from the dispatcher.
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.apply {
                isEnabled = false
                remove()
            }
        }
    }

    override fun onResume() {
        Log.i("checkTAG", "onResume: main frag ")
        super.onResume()
        try {
            // Removing the previous callback before registering a new one means repeated resumes
            // never leave an older callback on the dispatcher.
            if (::onBackPressedCallback.isInitialized) onBackPressedCallback.remove()
            onBackPressedCallback = BackPressedCallback(this, 6)
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        } catch (e: Exception) {
            Log.i("backpressTAG", "handleOnBackPressed:catch $e ")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.bottomNavigationView.background = null

        // Only on API level 30 exactly is a MainListener installed as the window insets listener
        // on the activity's decor view.
        if (Build.VERSION.SDK_INT == 30) {
            val decorView = activity?.window?.decorView
            decorView?.let {
                ViewCompat.setOnApplyWindowInsetsListener(it,
                    MainListener(this)
                )
            }
        }

        val menu = binding.bottomNavigationView.menu
        // Puts a TabLongClickListener on the view of every bottom-navigation item, looked up by
        // the item's menu id.
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            val view = binding.bottomNavigationView.findViewById<View>(menuItem.itemId)
            view.setOnLongClickListener(TabLongClickListener())
        }
        // Item selection events, including those triggered by setting selectedItemId elsewhere in
        // this class, are delivered to this listener.
        val navListener = MainListener(this)
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(navListener)

        val dialogBinding = ExitDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = AppDialog(requireContext())
        dialog.setContentView(dialogBinding.root)
        val deviceWidth = AdConfig.screenWidthDp
        val nativeAdBinding: NativeAdBinding = dialogBinding.nativeAdBinding
        // Width buckets in dp: 350 to 399 gets the media height and 270 to 279 the small height.
        // Any other width, for example 300 or 400, keeps the layout's own height.
        if (deviceWidth in 350..399) {
            val params = nativeAdBinding.nativeContainerMain.layoutParams
            params.height = resources.getDimensionPixelSize(R.dimen.native_ad_height_media)
            nativeAdBinding.nativeContainerMain.layoutParams = params
        } else if (deviceWidth in 270..279){
            val params = nativeAdBinding.nativeContainerMain.layoutParams
            params.height = resources.getDimensionPixelSize(R.dimen.native_ad_height_small)
            nativeAdBinding.nativeContainerMain.layoutParams = params
        }
        // Without consent the native container goes to b_2.F. With consent, a stored
        // HomeFragment.nativeAd is shown directly; otherwise a fresh load starts only when native
        // ads are enabled, and if they are not, the container again goes to b_2.F.
        if (AdConsentChecker.hasConsent(requireContext())) {
            if (HomeFragment.nativeAd == null) {

                if (AdConfig.nativeEnabled) {
                    NativeAdLoader.loadAd(
                        AdConfig.screenWidthDp,
                        AdCallback(4),
                        nativeAdBinding.admobNativeContainerMain,
                        nativeAdBinding.nativeContainerMain,
                        NativeAdLoader(requireContext()),
                        "exitDialog",
                        AdConfig.adUnitId
                    )
                } else {
                    b_2.F(nativeAdBinding.nativeContainerMain)
                }
            }else{
                NativeAdLoader(requireContext()).showAd(
                    "exitDialog",
                    HomeFragment.nativeAd,
                    nativeAdBinding.nativeContainerMain,
                    nativeAdBinding.admobNativeContainerMain,
                    AdConfig.screenWidthDp
                )
            }
        }else{
            b_2.F(nativeAdBinding.nativeContainerMain)
        }
        // Consent is checked a second time for the banner container in the main layout, separately
        // from the dialog's native container.
        if (!AdConsentChecker.hasConsent(requireContext())){
            b_2.F(binding.adViewContainer)
        }
    }

    fun changeFragment() {
        try {
            // Switches tabs by selecting the creations item on the bar, so the change goes through
            // the bar's selection listener rather than calling goToFragment directly.
            binding.bottomNavigationView.selectedItemId = R.id.creationsPage
        }catch (e:IllegalStateException){
            Log.i("swapTAG", "changeFragment:catch ${e}")
        }
    }

    fun changeToHome(){
        Log.i("checkTAG", "onCreateView: changeToHome")
        try {
            // Same mechanism as changeFragment but targets the home item; only
            // IllegalStateException is caught.
            binding.bottomNavigationView.selectedItemId = R.id.homePage
        }catch (e:IllegalStateException){
            Log.i("swapTAG", "changeToHome:catch ${e}")
        }
    }

    fun configureBackPress() {
        Log.i("mainTAG", "configureBackPress: main frag ${currentFrag.tag}")
        val tag = currentFrag.tag

        // On the upload, creations or settings tab, back selects home. On home it opens the exit
        // dialog. A tag matching none of the four, including null, does nothing.
        when (tag) {
            uploadTag -> {
                binding.bottomNavigationView.selectedItemId = R.id.homePage
            }
            creationsTag -> {
                binding.bottomNavigationView.selectedItemId = R.id.homePage
            }
            settingsTag -> {
                binding.bottomNavigationView.selectedItemId = R.id.homePage
            }
            homeTag -> {
            val activity = activity
            // The dialog is built only while the fragment is attached to a MainActivity.
            if (activity != null && activity is MainActivity) {
                val dialogBinding = ExitDialogBinding.inflate(LayoutInflater.from(requireContext()))
                val dialog = AppDialog(requireContext())
                dialog.setContentView(dialogBinding.root)
                // The dialog is shown before its ad area is sized and filled, so the ad content
                // appears after the dialog does.
                dialog.show()
                val deviceWidth = AdConfig.screenWidthDp
                val nativeAdBinding: NativeAdBinding = dialogBinding.nativeAdBinding
                if (deviceWidth in 350..399) {
                    val params = nativeAdBinding.nativeContainerMain.layoutParams
                    params.height = resources.getDimensionPixelSize(R.dimen.native_ad_height_media)
                    nativeAdBinding.nativeContainerMain.layoutParams = params
                }else if (deviceWidth in 270..279){
                    val params = nativeAdBinding.nativeContainerMain.layoutParams
                    params.height = resources.getDimensionPixelSize(R.dimen.native_ad_height_small)
                    nativeAdBinding.nativeContainerMain.layoutParams = params
                }

                // Unlike onViewCreated, this path checks AdsDisabledFlag first. Ads disabled, no
                // consent, or native ads not enabled all send the container to b_2.F.
                if(!AdsDisabledFlag.disabled) {
                    if (AdConsentChecker.hasConsent(requireContext())) {
                        if (HomeFragment.nativeAd == null) {
                            if (AdConfig.nativeEnabled) {
                                NativeAdLoader.loadAd(
                                    AdConfig.screenWidthDp,
                                    AdCallback(3),
                                    nativeAdBinding.admobNativeContainerMain,
                                    nativeAdBinding.nativeContainerMain,
                                    NativeAdLoader(requireContext()),
                                    "exitDialog",
                                    AdConfig.adUnitId
                                )
                            } else {
                                b_2.F(nativeAdBinding.nativeContainerMain)
                            }
                        }else{
                            NativeAdLoader(requireContext()).showAd(
                                "exitDialog",
                                HomeFragment.nativeAd,
                                nativeAdBinding.nativeContainerMain,
                                nativeAdBinding.admobNativeContainerMain,
                                AdConfig.screenWidthDp
                            )
                        }
                    }else{
                        b_2.F(nativeAdBinding.nativeContainerMain)
                    }
                }else{
                    b_2.F(nativeAdBinding.nativeContainerMain)
                }
                // The close button is given an ExitClickListener holding this fragment.
                dialogBinding.closeButton.setOnClickListener(
                    ExitClickListener(
                        this,
                        17
                    )
                )

            }

            }
        }

    }

    fun goToFragment(replaceFragment: Fragment, tag: String) {
        Log.i("checkNavTAG", "goToFragment: $replaceFragment")
        try {
            val activity = activity
            if (activity != null && activity is MainActivity) {
                // permissionGranted is reset on every tab except upload, which keeps whatever
                // value it already had.
                if (tag == homeTag) {
                    UploadTabFragment.permissionGranted = false
                    // Home and upload are recorded with logEvent, while creations and settings use
                    // logScreenView.
                    activity.logEvent("home_page")
                } else if (tag == uploadTag) {
                    activity.logEvent("upload_page")
                } else if (tag == creationsTag) {
                    UploadTabFragment.permissionGranted = false
                    activity.logScreenView("creations_page")
                } else if (tag == settingsTag) {
                       UploadTabFragment.permissionGranted = false
                    activity.logScreenView("settings_page")
                }
            }
            val fragmentTransaction = childFragmentManager.beginTransaction()
            // The target is added only on first visit; later visits just show it, since adding a
            // fragment that is already added makes FragmentManager throw IllegalStateException.
            if (!replaceFragment.isAdded) {
                fragmentTransaction.hide(currentFrag)
                    .add(R.id.fragmentContainer, replaceFragment, tag)
            } else {
                fragmentTransaction.hide(currentFrag).show(replaceFragment)
            }
            fragmentTransaction.commit()
            // currentFrag changes only after commit returns, so if anything above throws, it still
            // points at the previous tab.
            currentFrag = replaceFragment
        }catch (e:java.lang.IllegalStateException){
            Log.i("checkNavTAG", "catch1: $e")
        }catch (e:java.lang.Exception){
            Log.i("checkNavTAG", "catch2: $e")
        }
    }

}
