/*
 * Shows each SwapRequest as a face tile in a list-diffed RecyclerView and outlines the row at
 * selectedPosition in black. Lists given to the adapter are compared through SameUpload, so a row
 * is matched by id and rebound whenever any field changes. A tap goes through the overridable
 * onClick, which by default passes only the item to onItemClick. selectedPosition is read while
 * binding and never set in this class.
 */
package app.adapters2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.avatar.SwapRequest
import com.bumptech.glide.Glide
import com.gardevex.funswap.R
import com.google.android.material.card.MaterialCardView
import layoutbinding.SwapItemBinding

/** The user's uploaded faces (user_uploads rows) as a row of pictures; SingleSwapFragment picks its source here. */
open class SourceAdapter : ListAdapter<SwapRequest, SwapItemViewHolder>(SameUpload) {
    /**
     * Gets the tapped item from the default onClick; while it is null, taps do nothing.
     */
    var onItemClick: ((SwapRequest) -> Unit)? = null

    /** The row drawn as chosen; -1 for none. */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwapItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.swap_item, parent, false)
        // The layout's root must be a ConstraintLayout, or this cast throws.
        return SwapItemViewHolder(
            SwapItemBinding(
                view as ConstraintLayout, view.findViewById<ImageFilterView>(R.id.sourceFaceImage),
                view.findViewById<MaterialCardView>(R.id.sourceFaceCard), view.findViewById<ImageFilterView>(R.id.targetFaceImage),
                view.findViewById<MaterialCardView>(R.id.getSwappedFaceCard), 3
            )
        )
    }

    override fun onBindViewHolder(holder: SwapItemViewHolder, position: Int) {
        val item = getItem(position)
        // swap_item also has a result card, which is hidden so the row shows only the source face.
        holder.binding.getSwappedFaceCard.visibility = View.GONE
        Glide.with(holder.itemView).load(item.sourceUrl).placeholder(R.drawable.face_placeholder)
            .error(R.drawable.face_placeholder).into(holder.binding.sourceFaceImage)
        // With selectedPosition at -1, no row matches, so every stroke is transparent.
        holder.binding.sourceFaceCard.strokeColor =
            if (position == selectedPosition) holder.itemView.context.getColor(R.color.black) else Color.TRANSPARENT
        // The position is read when the tap happens, because rows can move after they are bound.
        holder.itemView.setOnClickListener { onClick(item, holder.bindingAdapterPosition) }
    }

    open fun onClick(item: SwapRequest, position: Int) {
        onItemClick?.invoke(item)
    }

    private object SameUpload : DiffUtil.ItemCallback<SwapRequest>() {
        /**
         * For example, (5, a, true) becoming (5, b, false) is the same item with new contents, so
         * that row is rebound in place.
         */
        override fun areItemsTheSame(oldItem: SwapRequest, newItem: SwapRequest) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SwapRequest, newItem: SwapRequest) = oldItem == newItem
    }
}
