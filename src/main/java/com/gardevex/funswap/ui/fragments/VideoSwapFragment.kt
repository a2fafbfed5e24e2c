/*
 * Shows a static screen from a single layout with no behavior of its own.
 */
package com.gardevex.funswap.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

class VideoSwapFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558532, null, false)
            ?: throw NullPointerException("rootView")
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        view as ConstraintLayout

        // The view returned is a second inflation, which uses the container's layout params.
        return inflater.inflate(2131558532, container, false)
    }
}
