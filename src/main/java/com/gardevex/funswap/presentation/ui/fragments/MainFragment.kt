package com.gardevex.funswap.presentation.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.locale.AppState
import app.locale.invokeSafely
import app.ui2.DialogHostFragment
import ads.config.AdConfig
import ads.nativead.HomeAdHolder
import callbacks.BackPressCallback
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity

/**
 * Hosts the bottom navigation and the main content frame. The frame is handed to MainActivity for
 * ad placement.
 */
class MainFragment : DialogHostFragment() {

    private var binding: HomeAdHolder? = null
    private var backPressedCallback: BackPressCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MyFragLifeCycle", "onCreate: MainFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeAdHolder.inflate(layoutInflater)
        // Published in AppState so other code can reach this instance; it is replaced every time
        // the view is created.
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
        invokeSafely {

            val fragmentActivity = activity
            if (fragmentActivity is MainActivity) {
                // The activity keeps this frame as its ad container and must not use it after
                // onDestroyView.
                fragmentActivity.adContainer = binding!!.mainContentFrame
            }

        }

        invokeSafely {
            val fragmentActivity = activity
            if (fragmentActivity is MainActivity) {
                if (AppState.launchTabActivity) {
                    // Cleared before the interstitial so the show-then-navigate sequence runs once
                    // per set of the flag.
                    AppState.launchTabActivity = false
                    // Navigation waits for onAdComplete, so the destination opens only after the
                    // interstitial finishes.
                    fragmentActivity.showInterstitialAdForActivity(onAdComplete = {
                        if (AppState.isGalleryRedirection) {
                            // A gallery redirect is consumed once and takes priority over every
                            // other destination.
                            AppState.isGalleryRedirection = false
                            findNavController().navigate(R.id.gallery)
                        } else {
                            if (AppState.isNotificationEnabled) {
                                findNavController().navigate(R.id.customizePreset)
                            } else {
                                if (AdConfig.isPrimaryFlow) {
                                    // "== true" treats null the same as false.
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
                    // Badges the settings tab only when not in primary style. A red "1" shows when
                    // notifications are on, otherwise a white badge with no number.
                    if (!AppState.isPrimaryStyle) {
                        if (AppState.isNotificationEnabled) {
                            binding!!.bottomNavigation.getOrCreateBadge(R.id.settings).apply {
                                isVisible = true
                                number = 1
                                backgroundColor = Color.RED
                                badgeTextColor = Color.WHITE
                            }
                        } else {
                            binding!!.bottomNavigation.getOrCreateBadge(R.id.settings).apply {
                                isVisible = true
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
