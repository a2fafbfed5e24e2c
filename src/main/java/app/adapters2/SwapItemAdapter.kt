package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import app.avatar.SwapRequest
import app.locale.UiHelpers
import app.ui.callbacks.SwitchCallback
import com.bumptech.glide.Glide
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment
import databinding.FragmentVideoSwapBinding

/**
 * The video swap screen's source faces: the user's uploads (user_uploads rows), a spinner on the
 * one still uploading. Tapping an uploaded face marks it selected and hands it to [onItemClick].
 */
class SwapItemAdapter : RecyclerView.Adapter<SwapItemAdapter.Holder>() {
    var items: List<SwapRequest> = emptyList()
    var onItemClick: HostState? = null
    var selectedIndex = -1
    var progress = 0

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageFilterView = view.findViewById(R.id.sourceFaceImage)
        val uploading: ProgressBar = view.findViewById(R.id.uploadProgress)
    }

    @JvmName("setItemList")
    fun setItems(list: List<Any>) {
        @Suppress("UNCHECKED_CAST")
        items = list as List<SwapRequest>
        notifyDataSetChanged()
    }

    /** Kept only: the upload calls it off the main thread, where a view refresh may throw; the uploads list it records rebinds on the main thread. */
    @JvmName("setProgressValue")
    fun setProgress(value: Int) {
        progress = value
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_swap_source, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        Glide.with(holder.itemView.context).load(item.sourceUrl).placeholder(R.drawable.face_placeholder).into(holder.image)
        holder.uploading.visibility = if (item.uploadingProgress) View.VISIBLE else View.GONE
        holder.itemView.isSelected = position == selectedIndex
        holder.itemView.setOnClickListener {
            if (!item.uploadingProgress) {
                selectedIndex = holder.bindingAdapterPosition
                notifyDataSetChanged()
                onItemClick?.onSourceSelected(item)
            }
        }
    }
}

/**
 * HostState kind 8 (VideoSwapFragment, its activity, its binding): the chosen face becomes the
 * swap's source, is shown in the source slot, and the swap button is enabled.
 */
fun HostState.onSourceSelected(item: SwapRequest) {
    val fragment = first as VideoSwapFragment
    fragment.selectedFace = item.sourceUrl
    UiHelpers.invokeSafely(SwitchCallback(second as FragmentActivity, item.sourceUrl, fragment, 18))
    val binding = third as FragmentVideoSwapBinding
    binding.btnSwap.backgroundTintList = null
    binding.btnSwap.isEnabled = true
}
