/*
 * Keeps a gallery row's binding and uses its root as the item view.
 */
package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import trialbinding.FreeTrialBinding

class GalleryViewHolder(val binding: FreeTrialBinding) : RecyclerView.ViewHolder(binding.root)
