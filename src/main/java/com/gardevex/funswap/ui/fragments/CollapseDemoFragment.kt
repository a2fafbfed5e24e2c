/*
 * Sets up a collapsing header screen. onCreateView inflates CollapseDemoBinding, reads three
 * dimension resources into pixel fields and stores the header views in lateinit fields. It then
 * installs a custom AppBarLayout.Behavior and registers a CollapseOffsetListener. The listener is
 * given the fragment itself, so it can reach these public fields while the app bar offset changes.
 */
package com.gardevex.funswap.ui.fragments

import C8.DemoBinding
import S6.CollapseDemoBinding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import com.google.android.material.appbar.AppBarLayout

import com.gardevex.funswap.R as RP

import p7.CollapseOffsetListener

class CollapseDemoFragment : Fragment(){
    lateinit var binding:CollapseDemoBinding
    var demoBinding : DemoBinding?=null

    var startOffset=0f
    var endOffset=0f
    var scrollRange=0f
    var expandedHeightPx=0f
    var collapsedHeightPx=0f
    var titleMarginPx=0f
    var isCollapsed=false
    lateinit var appBarLayout:AppBarLayout
    lateinit var toolbar:Toolbar
    lateinit var bannerImage:ImageView
    lateinit var titleView:AppCompatTextView
    lateinit var subtitleView:AppCompatTextView
    lateinit var descriptionView:AppCompatTextView
    lateinit var contentContainer:FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding=(CollapseDemoBinding.inflate(layoutInflater))
        // getDimension returns a float that is already converted to pixels for the current display
        // density.
        expandedHeightPx=resources.getDimension(RP.dimen.collapse_header_height)
        collapsedHeightPx=resources.getDimension(RP.dimen.collapse_toolbar_height)
        titleMarginPx=resources.getDimension(RP.dimen.title_margin)
        appBarLayout= binding.appBarLayout
        toolbar=binding.toolbar
        bannerImage=binding.bannerImage
        titleView=binding.titleView
        subtitleView=binding.subtitleView
        contentContainer=binding.contentContainer
        descriptionView=binding.descriptionView
        toolbar.height
        Log.i("app_bar", "onNestedPreScroll: called")
        // The cast works only when appBarLayout's parent is a CoordinatorLayout. Any other parent
        // type throws ClassCastException.
        var behavior=(appBarLayout.layoutParams as CoordinatorLayout.LayoutParams)
        behavior.setBehavior(object:AppBarLayout.Behavior(){
            // The override only calls super, so nested pre-scroll handling stays the same as the
            // standard behavior.
            override fun onNestedPreScroll(
                coordinatorLayout: CoordinatorLayout,
                child: AppBarLayout,
                target: View,
                dx: Int,
                dy: Int,
                consumed: IntArray,
                type: Int
            ) {
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
            }
        })
        // The changed params are assigned back to the view so that the new behavior takes effect.
        appBarLayout.layoutParams = behavior

         // The listener is added after the behavior is in place and before the root view is
         // returned.
         appBarLayout.addOnOffsetChangedListener(CollapseOffsetListener(this))

        return binding.root
    }

}
