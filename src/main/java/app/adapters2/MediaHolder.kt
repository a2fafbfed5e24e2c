/*
 * Holds the media item binding and gives its root, as a ConstraintLayout, to RecyclerView as the
 * row view.
 */
package app.adapters2

import databinding.ItemMediaBinding as NativeAdBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class MediaHolder(val binding: NativeAdBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
