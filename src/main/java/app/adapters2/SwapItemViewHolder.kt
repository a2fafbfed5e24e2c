/*
 * Holds a SwapItemBinding and gives RecyclerView its root as the row view.
 */
package app.adapters2

import androidx.recyclerview.widget.RecyclerView

import layoutbinding.SwapItemBinding

class SwapItemViewHolder(val binding: SwapItemBinding) : RecyclerView.ViewHolder(binding.root)
