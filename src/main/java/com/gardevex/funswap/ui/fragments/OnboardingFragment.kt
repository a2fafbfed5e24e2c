/*
 * Shows a paged introduction of five raw animation resources with a page indicator, a next button
 * that advances through the pages and leaves after the last one, and links that open the privacy
 * policy and terms. Back presses are captured by a callback with an empty body, so back does
 * nothing while it is registered; it is replaced on every onResume and removed in onDestroyView.
 * The companion flag onboardingShown is set once the view has been created while the fragment is
 * added.
 */
package com.gardevex.funswap.ui.fragments

import adapters.OnboardingPagerAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import com.gardevex.funswap.R
import com.gardevex.funswap.ui.activities.MainActivity
import databinding.OnboardingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.AppConstants

class OnboardingFragment : BaseFragment() {
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Lazy, so one binding is kept per fragment instance and every onCreateView returns the same
     * root.
     */
    val binding: OnboardingBinding by lazy { OnboardingBinding.inflate(layoutInflater) }
    private val pagerAdapter by lazy { OnboardingPagerAdapter(mutableListOf()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        (activity as? MainActivity)?.let {
            it.logScreenView("onboarding_screen_on_create_view")
            it.logScreenView("onboarding_page")
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Removing the previous callback first keeps repeated resumes from stacking several
            // callbacks on the dispatcher.
            if (::onBackPressedCallback.isInitialized) onBackPressedCallback.remove()
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                // An empty body consumes the back press, so the screen can be left only through
                // btnNext on the last page.
                override fun handleOnBackPressed() {
                }
            }
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        } catch (_: Exception) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! throws if the fragment has no context at this point.
        val ratingStatus = context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            ?.getInt("rating_status", 0)!!

        binding.tvTitle.isSelected = true // Needed for marquee
        // Applies the extra bottom margin only on API level 30 exactly.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            val param = binding.viewPager.layoutParams as ConstraintLayout.LayoutParams
            param.setMargins(
                0, 0, 0, resources.getDimensionPixelSize(
                    R.dimen.dim60
                )
            )
            binding.viewPager.layoutParams = param
        }
        val animationResources = arrayListOf(
            R.raw.d1, R.raw.d2, R.raw.d3, R.raw.d4, R.raw.d5
        )

        binding.viewPager.adapter = pagerAdapter
        // Clearing first keeps a recreated view from adding the five pages a second time.
        pagerAdapter.items.clear()
        pagerAdapter.items.addAll(animationResources)
        pagerAdapter.notifyDataSetChanged()
        binding.indicator.setViewPager2(binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
        CoroutineScope(Dispatchers.IO).launch {
            // The flag is set only if the fragment is still added when the coroutine runs.
            if (isAdded) {
                onboardingShown = true
            }
        }
        val imageSaveCount =
            context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                ?.getInt("image_save_count", 0)!!
        binding.apply {
            btnNext.setOnClickListener {
                // With five pages, taps on pages 0 to 3 advance one page, and a tap on page 4
                // calls goBack.
                if (viewPager.currentItem < pagerAdapter.itemCount - 1) {
                    viewPager.currentItem = viewPager.currentItem + 1
                } else {
                    goBack()
                }
            }
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            val uri = Uri.parse(AppConstants.PRIVACY_POLICY)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        binding.tvTerms.setOnClickListener {
            val uri = Uri.parse(AppConstants.TERMS)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    companion object {
        @JvmField
        var onboardingShown = false
    }
}
