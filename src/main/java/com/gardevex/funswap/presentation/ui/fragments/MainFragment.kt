/*
 * Hosts the bottom-navigation tabs as child fragments of one container. It switches tabs by hiding
 * the visible one and showing or adding the chosen one, so each tab keeps its state while others
 * are on screen. currentFrag tracks the visible tab: onCreate sets it, goToFragment updates it,
 * and it is written to the saved state so recreation reopens the same tab. onViewCreated wires the
 * navigation listener and hands the content frame to MainActivity. It then either shows an
 * interstitial ad and navigates on, or badges the settings tab.
 */
package com.gardevex.funswap.presentation.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.locale.AppState
import app.locale.invokeSafely
import app.ui2.DialogHostFragment
import config.AdConfig
import app.databinding.FragmentMainBinding as HomeAdHolder
import app.ui2.BackPressCallback
import app.ui.actions.MainFragmentCallback
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity

class MainFragment : DialogHostFragment() {

    var binding: HomeAdHolder? = null
    var backPressedCallback: BackPressCallback? = null
    /**
     * Tags under which each tab is added to childFragmentManager; lookups by tag let a tab be
     * reused instead of created again.
     */
    private val homeTag = "HOME_FRAGMENT"
    private val settingsTag = "SETTINGS_FRAGMENT"
    private val uploadTag = "UPLOAD_TAB_FRAGMENT"
    private val creationsTag = "CREATIONS_FRAGMENT"
    /**
     * Set in onCreate before goToFragment or onSaveInstanceState can read it.
     */
    lateinit var currentFrag: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MyFragLifeCycle", "onCreate: MainFragment")
        // The tab shown last (home at first); the other tabs are added on their first visit.
        val tag = savedInstanceState?.getString("currentTab") ?: homeTag
        // After recreation the child fragment manager restores the tabs, so the saved tag usually
        // finds the existing instance. A new HomeFragment is added only when no fragment has that
        // tag. Example: a saved "SETTINGS_FRAGMENT" makes the restored settings tab current.
        currentFrag = childFragmentManager.findFragmentByTag(tag)
            ?: HomeFragment().also { childFragmentManager.beginTransaction().add(R.id.fragmentContainer, it, homeTag).commit() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentTab", currentFrag.tag)
    }

    /** Shows the tab registered under [tag] (adding it on its first visit) and hides the current one. */
    fun goToFragment(replaceFragment: Fragment, tag: String) {
        // Hiding and then adding or showing in one transaction keeps the old tab alive. commit is
        // asynchronous, but currentFrag is updated at once so the next switch hides the right
        // fragment.
        val fragmentTransaction = childFragmentManager.beginTransaction().hide(currentFrag)
        if (!replaceFragment.isAdded) fragmentTransaction.add(R.id.fragmentContainer, replaceFragment, tag)
        else fragmentTransaction.show(replaceFragment)
        fragmentTransaction.commit()
        currentFrag = replaceFragment
    }

    fun changeToHome() {
        // Setting selectedItemId fires the item listener, which performs the switch to the home
        // tab.
        binding?.bottomNavigation?.selectedItemId = R.id.homePage
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeAdHolder.inflate(layoutInflater)
        // Set on each view creation so code outside this class can reach this fragment.
        AppState.mainFragment = this
        Log.d("MyFragLifeCycle", "onCreateView: MainFragment")
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.let {
            it.isEnabled = false
            it.remove()
        }
        binding = null

    }

    override fun onResume() {
        super.onResume()
        Log.d("MyFragLifeCycle", "onResume: MainFragment")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("MyFragLifeCycle", "onViewCreated: MainFragment")
        // Each tab is looked up by its tag first and created only when absent. Unknown item ids
        // fall back to home, and returning true lets the bar show the item as selected.
        binding!!.bottomNavigation.setOnItemSelectedListener { item ->
            val tab = { tag: String -> childFragmentManager.findFragmentByTag(tag) }
            when (item.itemId) {
                R.id.uploadTab -> goToFragment(tab(uploadTag) ?: UploadTabFragment(), uploadTag)
                R.id.creationsPage -> goToFragment(tab(creationsTag) ?: CreationsFragment(), creationsTag)
                R.id.settings -> goToFragment(tab(settingsTag) ?: SettingsFragment(), settingsTag)
                else -> goToFragment(tab(homeTag) ?: HomeFragment(), homeTag)
            }
            true
        }
        invokeSafely(MainFragmentCallback(this, 0))
        invokeSafely(MainFragmentCallback(this, 2))
        invokeSafely {

            val fragmentActivity = activity
            if (fragmentActivity is MainActivity) {
                // MainActivity receives this fragment's mainContentFrame as its adContainer.
                fragmentActivity.adContainer = binding!!.mainContentFrame
            }

        }

        invokeSafely {
            val fragmentActivity = activity
            if (fragmentActivity is MainActivity) {
                // launchTabActivity is a one-shot flag, cleared before the interstitial is
                // requested so a later view creation does not show it again. The navigation below
                // runs only in onAdComplete.
                if (AppState.launchTabActivity) {
                    AppState.launchTabActivity = false
                    fragmentActivity.showInterstitialAdForActivity(onAdComplete = {
                        if (AppState.isGalleryRedirection) {
                            AppState.isGalleryRedirection = false
                            findNavController().navigate(R.id.gallery)
                        } else {
                            if (AppState.isNotificationEnabled) {
                                findNavController().navigate(R.id.customizePreset)
                            } else {
                                if (AdConfig.isPrimaryFlow) {
                                    if (AdConfig.isCustomPresetBillingFlow == true) {
                                        findNavController().navigate(R.id.customizePreset)

                                        if (AppState.isAutoSaveEnabled == true) {
                                            val bundle = Bundle().apply {
                                                putBoolean("isPrimaryFlow", true)
                                            }
                                            val navController = findNavController()
                                            navController.navigate(
                                                R.id.billingFlowFragment2Directions,
                                                bundle,
                                            )
                                        } else {
                                            findNavController().navigate(R.id.customizePreset)
                                        }
                                    } else {
                                        findNavController().navigate(R.id.customizePreset)

                                    }
                                } else {
                                    findNavController().navigate(R.id.customizePreset)
                                }
                            }
                        }
                    })
                } else {
                    // Without the primary style, the settings tab gets a badge: a red one showing
                    // 1 when notifications are enabled, otherwise a plain white one without a
                    // number.
                    if (!AppState.isPrimaryStyle) {
                        if (AppState.isNotificationEnabled) {
                            binding!!.bottomNavigation.getOrCreateBadge(R.id.settings).apply {
                                setVisible(true)
                                number = 1
                                backgroundColor = Color.RED
                                badgeTextColor = Color.WHITE
                            }
                        } else {
                            binding!!.bottomNavigation.getOrCreateBadge(R.id.settings).apply {
                                setVisible(true)
                                backgroundColor =
                                    ContextCompat.getColor(requireContext(), R.color.white)
                            }
                        }
                    }
                }
            }

        }
    }
}
