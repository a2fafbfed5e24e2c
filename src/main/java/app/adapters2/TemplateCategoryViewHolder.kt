package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemTemplateChoiceBinding as b_2

/**
 * Row holder for one template category, wrapping a b_2 binding.
 */
class TemplateCategoryViewHolder(val binding: b_2) : RecyclerView.ViewHolder(binding.b)
