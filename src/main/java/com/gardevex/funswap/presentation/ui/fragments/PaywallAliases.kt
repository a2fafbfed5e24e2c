package com.gardevex.funswap.presentation.ui.fragments

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import app.ui2.DialogHostFragment

/** The back-press callback under the name Premium30Fragment keeps it (app.ui2.BackPressCallback). */
typealias BackPressedCallbackHolder = app.ui2.BackPressCallback

/** The paywalls' call-to-action pulse: [view] grows a little and back, over and over, while it shows. */
fun DialogHostFragment.animateButton(view: View) {
    val pulse = ScaleAnimation(1f, 1.06f, 1f, 1.06f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    pulse.duration = 700
    pulse.repeatMode = Animation.REVERSE
    pulse.repeatCount = Animation.INFINITE
    view.startAnimation(pulse)
}

/** The pulse under the name the pager paywall calls. */
fun DialogHostFragment.animateView(view: View) = animateButton(view)
