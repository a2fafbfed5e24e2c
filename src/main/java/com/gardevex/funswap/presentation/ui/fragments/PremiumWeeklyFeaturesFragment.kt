package com.gardevex.funswap.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentPremiumOfferBinding
import app.generation.NavigationViewModel
import app.ui2.BackPressCallback
import app.ui2.DialogHostFragment

/**
 * The onboarding premium offer (weekly features): the class is missing from the first commit; this holds the members its
 * lambdas (app.ui.actions, the merged dispatchers) use. No destination of the nav graph shows it.
 */
class PremiumWeeklyFeaturesFragment : DialogHostFragment() {
    var binding: FragmentPremiumOfferBinding? = null
    var backCallback: BackPressCallback? = null
    val navigationViewModel = activityViewModels<NavigationViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPremiumOfferBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** "Try limited", the close button and back (with a face found): leaves the offer for the screen that opened it. */
    fun requestPremiumAccess() = navigateBack()
}
