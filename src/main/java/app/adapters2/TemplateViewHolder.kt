/*
 * Wraps a TemplateItemLayoutBinding and passes its b member, cast to ConstraintLayout, to
 * RecyclerView as the row view.
 */
package app.adapters2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import databinding.TemplateItemLayoutBinding

class TemplateViewHolder(val binding: TemplateItemLayoutBinding) : RecyclerView.ViewHolder(binding.b as ConstraintLayout)
