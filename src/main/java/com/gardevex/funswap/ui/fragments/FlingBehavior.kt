/*
 * Provides an AppBarLayout behavior that can be built in code or inflated from XML attributes.
 * onNestedPreScroll passes every argument unchanged to the parent, so scrolling behaves like the
 * default AppBarLayout.Behavior.
 */
package com.gardevex.funswap.ui.fragments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class FlingBehavior : AppBarLayout.Behavior {
    constructor()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout, target: View,
        dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }
}
