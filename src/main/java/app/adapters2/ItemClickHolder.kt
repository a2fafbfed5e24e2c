package app.adapters2

import app.avatar.SwapRequest
import app.ui.actions.MultiSwapUploadListener

/** MultiSwapFragment's list of uploaded faces: a tap pairs the face with the selected target face, a long press removes it. */
class ItemClickHolder : SourceAdapter() {
    var listener: MultiSwapUploadListener? = null
    var selectedIndex: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }

    fun b(data: List<SwapRequest>) {
        submitList(data)
    }

    /** The row click as the merged click listener (ClickDispatcher kind 6) calls it: holder.clickListener.select(item). */
    val clickListener get() = this
    fun select(item: SwapRequest) = onClick(item, currentList.indexOf(item))

    override fun onBindViewHolder(holder: SwapItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnLongClickListener {
            listener?.onUploadSelected(getItem(holder.bindingAdapterPosition))
            true
        }
    }

    override fun onClick(item: SwapRequest, position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
        listener?.onFaceSelected(item, position)
    }
}
