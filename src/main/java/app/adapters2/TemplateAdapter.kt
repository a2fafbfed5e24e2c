/*
 * Binds pages of TemplateItems for a SeeMoreFragment. Each row shows the item's media from the
 * media host, a premium label and a debounced click. updateItems either replaces the list or
 * appends a page. While rows bind, the adapter notices the user nearing the end and starts loading
 * the next page through the fragment held in listener. pagedAtSize ensures that one list size
 * triggers at most one fetch, until a replacing update resets it.
 */
package app.adapters2

import api.ServerSettings
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import databinding.TemplateItemLayoutBinding
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.TemplateItems
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment

import app.ads.PremiumState
import app.json.SwitchTask
import app.locale.DebouncedClickListener
import app.locale.UiHelpers
import app.ui.actions.SeeMoreSetupCoroutine
import app.adapters2.ValueHolder as ObjectWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bindutil.ViewBinder

class TemplateAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<TemplateItems>()
    /**
     * Wraps the fragment used for paging. Its value is cast to SeeMoreFragment when a page is
     * requested, and with no listener set, paging never runs.
     */
    var listener: ObjectWrapper? = null
    /**
     * List size at which the last page fetch started, or -1 when none has started since the last
     * replace.
     */
    private var pagedAtSize = -1

    /**
     * Status 1 replaces the list and redraws everything. Any other status appends and notifies
     * only the new range; for example, 30 existing plus 20 new gives notifyItemRangeInserted(30,
     * 20).
     */
    fun updateItems(status: Int, newItemsList: List<TemplateItems>) {

        newItemsList.firstOrNull()?.file

        if (status == 1) {
            items.clear()
            pagedAtSize = -1
        }

        val oldSize = items.size
        items.addAll(newItemsList)

        if (status == 1) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(oldSize, items.size - oldSize);
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val binder: TemplateItemLayoutBinding = (holder as TemplateViewHolder).binding
        // A non-recyclable holder is not reused for another position after it scrolls away.
        holder.setIsRecyclable(false)
        UiHelpers.playPopAnimation(holder.itemView)
        val model = items[position]

        // Plain concatenation of the media host and the item's file path, with no separator added.
        val parentUrl = ServerSettings.host("media") + model.file

        // Only video/mp4 items show this icon.
        if (model.mime_type == "video/mp4") {
            UiHelpers.show(binder.e as ImageView)
        }

        if (position < items.size) {
            // Clicks go through a 1000 ms debounced listener that wraps SwitchTask with this
            // adapter and the item.
            holder.itemView.setOnClickListener(
                DebouncedClickListener(1000L, holder.itemView.context, "", SwitchTask(4, this, model))
            )
            Glide.with(holder.itemView.context)
                .load(parentUrl)
                .placeholder(R.drawable.animation_placeholder)
                .error(R.drawable.animation_placeholder)
                .into(binder.d as ImageView)
        }

        // Load more template
        if (items.size > 30) if (position == items.size - 20) listener?.let { wrapper ->
            val fragment = wrapper.value as SeeMoreFragment
            // Paging fires only with more than 30 items, when the row 20 from the end binds
            // (position 20 of 40). currentPage advances only when a fetch starts, once per list
            // size; page 2 of 3 becomes 3 and loads.
            if (fragment.currentPage < fragment.totalPages && items.size != pagedAtSize) {
                // A fetch needs the fragment attached to a MainActivity and an available network.
                // Otherwise nothing changes, and a later bind of the same row can try again.
                val activity = fragment.activity
                if (activity != null && activity is MainActivity) {
                    if (MainActivity.isNetworkAvailable(activity)) {
                        fragment.currentPage++
                        pagedAtSize = items.size
                        // The page loads in a new CoroutineScope on the main dispatcher, which is
                        // not tied to the fragment's lifecycle.
                        CoroutineScope(Dispatchers.Main).launch {
                            SeeMoreSetupCoroutine(
                                fragment, activity
                            ).run()
                        }
                    }
                }
            }
        }

        // The premium label shows only for a premium item when the user is not premium. The other
        // three cases hide it.
        if (!PremiumState.isPremium) {
            if (model.is_premium) {
                (binder.c as TextView).visibility = View.VISIBLE
            } else {
                (binder.c as TextView).visibility = View.GONE
            }
        } else {
            (binder.c as TextView).visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemView = LayoutInflater.from(parent.context).inflate(
                com.gardevex.funswap.R.layout.template_item_layout, parent, false
            )
        // Id of the first required child view that could not be found
        var missingId = R.id.bgShade
        // bgShade and photoCard must exist but are not kept. The three views passed to the binding
        // are checked next, and the first missing id is named in the exception.
        if (ViewBinder.findChildViewById(R.id.bgShade, itemView) as ImageView? != null) {
            missingId = R.id.photoCard
            if (ViewBinder.findChildViewById(R.id.photoCard, itemView) as CardView? != null) {
                missingId = R.id.premiumLabel
                val premiumLabel = ViewBinder.findChildViewById(R.id.premiumLabel, itemView) as TextView?
                if (premiumLabel != null) {
                    missingId = R.id.idPhotoView
                    val idPhotoView = ViewBinder.findChildViewById(R.id.idPhotoView, itemView) as ImageView?
                    if (idPhotoView != null) {
                        missingId = R.id.videoIc
                        val videoIc = ViewBinder.findChildViewById(R.id.videoIc, itemView) as ImageView?
                        if (videoIc != null) {
                            val binding = TemplateItemLayoutBinding(3, itemView as ConstraintLayout, premiumLabel, idPhotoView, videoIc)
                            return TemplateViewHolder(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )

    }
}
