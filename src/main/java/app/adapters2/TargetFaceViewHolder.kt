/*
 * Holds a SwapItemBinding for TargetToSourceAdapter rows and uses its root as the row view.
 */
package app.adapters2

import androidx.recyclerview.widget.RecyclerView

import layoutbinding.SwapItemBinding

class TargetFaceViewHolder(val binding: SwapItemBinding) : RecyclerView.ViewHolder(binding.root)
