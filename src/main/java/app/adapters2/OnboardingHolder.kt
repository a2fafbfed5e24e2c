/*
 * Holds an onboarding binding and gives its root, as a ConstraintLayout, to RecyclerView as the
 * row view.
 */
package app.adapters2

import app.databinding.OnboardingBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class OnboardingHolder(val binding: OnboardingBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
