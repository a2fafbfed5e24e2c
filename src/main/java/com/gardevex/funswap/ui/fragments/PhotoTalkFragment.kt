/*
 * Inflates a layout and checks that every child view it needs is present before handing the root
 * back to the fragment. The checks run in a fixed order inside an inline run block. Each absent
 * view ends the block with its own ID, while success returns straight out of onCreateView, so
 * reaching the code after the block means a view was missing. The first missing ID is turned into
 * its resource name and thrown as a NullPointerException, and one child is also passed to
 * NativeAdBinding.bind along the way.
 */
package com.gardevex.funswap.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import databinding.NativeAdBinding

import views.ViewFinder

class PhotoTalkFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated tree has no parent and is not attached; it is only searched and then
        // returned as a whole.
        val view = layoutInflater.inflate(2131558517, null, false)
        // Every required child view must be present, otherwise the first missing ID is reported
        val missingId: Int = run {
            // Lookups stop at the first failure, so only one missing view is reported even when
            // several are absent; reordering these lines changes which ID appears in the message.
            if (ViewFinder.findChildViewById<ImageFilterView>(2131362098, view) == null) return@run 2131362098
            if (ViewFinder.findChildViewById<Barrier>(2131362110, view) == null) return@run 2131362110
            if (ViewFinder.findChildViewById<ConstraintLayout>(2131362140, view) == null) return@run 2131362140
            if (ViewFinder.findChildViewById<ConstraintLayout>(2131362173, view) == null) return@run 2131362173
            if (ViewFinder.findChildViewById<TextView>(2131362432, view) == null) return@run 2131362432
            if (ViewFinder.findChildViewById<ImageView>(2131362443, view) == null) return@run 2131362443
            if (ViewFinder.findChildViewById<ImageFilterView>(2131362457, view) == null) return@run 2131362457
            if (ViewFinder.findChildViewById<ImageView>(2131362499, view) == null) return@run 2131362499
            if (ViewFinder.findChildViewById<ImageView>(2131362521, view) == null) return@run 2131362521
            if (ViewFinder.findChildViewById<ConstraintLayout>(2131362965, view) == null) return@run 2131362965
            if (ViewFinder.findChildViewById<ProgressBar>(2131362969, view) == null) return@run 2131362969
            if (ViewFinder.findChildViewById<TextView>(2131362989, view) == null) return@run 2131362989
            if (ViewFinder.findChildViewById<ConstraintLayout>(2131363164, view) == null) return@run 2131363164
            if (ViewFinder.findChildViewById<TextView>(2131363306, view) == null) return@run 2131363306
            if (ViewFinder.findChildViewById<TextView>(2131363315, view) == null) return@run 2131363315
            if (ViewFinder.findChildViewById<TextView>(2131363290, view) == null) return@run 2131363290
            if (ViewFinder.findChildViewById<TextView>(2131363320, view) == null) return@run 2131363320
            if (ViewFinder.findChildViewById<TextView>(2131363322, view) == null) return@run 2131363322
            if (ViewFinder.findChildViewById<TextView>(2131363323, view) == null) return@run 2131363323
            if (ViewFinder.findChildViewById<TextView>(2131363328, view) == null) return@run 2131363328
            if (ViewFinder.findChildViewById<ConstraintLayout>(2131363343, view) == null) return@run 2131363343
            if (ViewFinder.findChildViewById<TextView>(2131363344, view) == null) return@run 2131363344
            // This child is kept rather than just tested so it can be handed to
            // NativeAdBinding.bind; the binding object that call returns is dropped.
            val adView = ViewFinder.findChildViewById<View>(2131363345, view) ?: return@run 2131363345
            NativeAdBinding.bind(adView)
            if (ViewFinder.findChildViewById<ConstraintLayout>(2131363346, view) == null) return@run 2131363346
            // The cast assumes the layout's root is a ConstraintLayout and throws
            // ClassCastException otherwise; because run is inline, this return leaves onCreateView
            // itself.
            return view as ConstraintLayout
        }
        // getResourceName gives the package:type/entry form, so the message names the view rather
        // than showing a bare number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
