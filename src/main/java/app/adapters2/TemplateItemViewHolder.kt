/*
 * Keeps a template tile's binding and uses its root as the item view.
 */
package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import barbinding.ButtonBarBinding

class TemplateItemViewHolder(val binding: ButtonBarBinding) : RecyclerView.ViewHolder(binding.root)
