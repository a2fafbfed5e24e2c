/*
 * Holds a native ad slot binding and gives its root to RecyclerView as the row view.
 */
package app.adapters2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class NativeAdHolder(val binding: ads.nativead.NativeAdHolder) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout)
