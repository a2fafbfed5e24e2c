package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemTemplateChoiceBinding

/**
 * Row holder for one template category, wrapping a ItemTemplateChoiceBinding binding.
 */
class TemplateCategoryViewHolder(val binding: ItemTemplateChoiceBinding) : RecyclerView.ViewHolder(binding.b)
