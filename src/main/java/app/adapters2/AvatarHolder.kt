/*
 * Holds an avatar item binding and gives its root, as a ConstraintLayout, to RecyclerView as the
 * row view.
 */
package app.adapters2

import ads.nativead.AvatarItemBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class AvatarHolder(val binding: AvatarItemBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
