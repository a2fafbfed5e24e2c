/*
 * Holds a video row binding, imported under the alias DialogBinding, and uses its root as the item
 * view.
 */
package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import app.adapters2.VideoItemBinding as DialogBinding

class VideoViewHolder(val binding: DialogBinding) : RecyclerView.ViewHolder(binding.root)
