/*
 * Holds an ImageFilterBinding and gives RecyclerView its root as the row view.
 */
package app.adapters2

import androidx.recyclerview.widget.RecyclerView

import ads.nativead.ImageFilterBinding

class ImageFilterViewHolder(val binding: ImageFilterBinding) : RecyclerView.ViewHolder(binding.root)
