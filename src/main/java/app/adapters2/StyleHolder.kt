/*
 * Holds a style row binding and gives its root to RecyclerView as the row view.
 */
package app.adapters2

import bindings.DialogBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class StyleHolder(val binding: DialogBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
