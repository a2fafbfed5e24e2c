/*
 * Lists target faces paired with their chosen source images and tracks one selected row. Each bind
 * loads both images with Glide and draws black strokes on the selected row. It also tells the
 * listener about the selected pair once that pair has a source URL. When any row has a source,
 * binding sets the listener's fragment to swap-enabled and enables the swap button if the fragment
 * reports its image ready. A row click moves selectedPosition and rebinds the old and new rows,
 * which repeats that flow.
 */
package app.adapters2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.TargetToSourceFace

import app.ui.actions.MultiSwapUploadListener
import layoutbinding.SwapItemBinding
import g8.ViewBinder

class TargetToSourceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own copy of the rows; submitList refills it.
     */
    var items: ArrayList<TargetToSourceFace> = ArrayList()
    /**
     * Index of the highlighted row. It starts at 0, so the first row is selected after the first
     * submitList.
     */
    var selectedPosition = 0

     /**
      * Receives the selected pair and exposes the fragment and binding whose swap state
      * onBindViewHolder updates.
      */
     var listener: MultiSwapUploadListener? = null

    /**
     * Redraws every row after refilling. selectedPosition is left unchanged, so it may now point
     * at a different pair.
     */
    fun submitList(targetToSourceList: List<TargetToSourceFace>) {
        items.clear()
        items.addAll(targetToSourceList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as TargetFaceViewHolder


        val binding = item.binding

        Glide.with(item.itemView.context)
            .load(items[position].targetFace)
            .placeholder(R.drawable.face_placeholder)
            .error(R.drawable.face_placeholder)
            .into(binding.targetFaceImage)



        val image = items[position].sourceUrl

        val src = binding.sourceFaceImage

        // A null or blank source URL falls back to the mainfeatureicon drawable, so the source
        // slot never keeps a stale image from a recycled row.
        if (image != null && image.isNotBlank()) {
            Glide.with(item.itemView.context)
                .load(items[position].sourceUrl)
                .placeholder(R.drawable.photo_placeholder)
                .error(R.drawable.photo_placeholder)
                .into(src)
        }else{
            Glide.with(item.itemView.context)
                .load(R.drawable.mainfeatureicon)
                .placeholder(R.drawable.photo_placeholder)
                .error(R.drawable.photo_placeholder)
                .into(src)
        }


        // The selected row always gets a black target stroke. Its source stroke turns black, and
        // the listener is called, only when that row has a source URL. Because this runs on every
        // bind, rebinding the selected row calls the listener again.
        if (position == selectedPosition) {
            binding.getSwappedFaceCard.strokeColor = item.itemView.context.getColor(R.color.black)

            if (image != null && image.isNotBlank()) {
            // update Fragment when sourceUrl is not empty
                listener?.onTargetToSourceSelected(items[position])

            binding.sourceFaceCard.strokeColor = item.itemView.context.getColor(R.color.black)
            } else {
                binding.sourceFaceCard.strokeColor = Color.TRANSPARENT
            }

        } else {
            // Clears both strokes on unselected rows, undoing a highlight that a recycled holder
            // may carry.
            binding.getSwappedFaceCard.strokeColor = Color.TRANSPARENT
            binding.sourceFaceCard.strokeColor = Color.TRANSPARENT
        }



        // Scans the whole list on every bind. One row with a non-empty sourceUrl is enough to
        // enable swapping.
        val hasValidSource = items.any { it.sourceUrl.isNotEmpty() }

        if (hasValidSource) {
            listener?.fragment?.isSwapEnabled = true

            // The button is enabled only when the fragment also reports imageReady. Clearing
            // backgroundTintList removes the tint set on it. Nothing in this adapter turns these
            // back off.
            if (listener?.fragment?.imageReady == true) {
                listener?.binding?.apply {
                    swapButton.backgroundTintList = null
                    swapButton.isEnabled = true
                }

            }
        }

        // Captures this bind's position. With row 0 selected, tapping row 3 sets selectedPosition
        // to 3 and rebinds rows 0 and 3, which clears the old highlight and draws the new one.
        item.itemView.setOnClickListener {
            val previousPosition = selectedPosition
            selectedPosition = position

            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.swap_item, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.sourceFaceImage
        // The four views are looked up in order, and the first null one is named by resource in
        // the exception.
        val sourceFaceImage = ViewBinder.findChildViewById(R.id.sourceFaceImage, view) as ImageFilterView?
        if (sourceFaceImage != null) {
            missingId = R.id.sourceFaceCard
            val sourceFaceCard = ViewBinder.findChildViewById(R.id.sourceFaceCard, view) as MaterialCardView?
            if (sourceFaceCard != null) {
                missingId = R.id.targetFaceImage
                val targetFaceImage = ViewBinder.findChildViewById(R.id.targetFaceImage, view) as ImageFilterView?
                if (targetFaceImage != null) {
                    missingId = R.id.getSwappedFaceCard
                    val getSwappedFaceCard =
                        ViewBinder.findChildViewById(R.id.getSwappedFaceCard, view) as MaterialCardView?
                    if (getSwappedFaceCard != null) {
                        val binding = SwapItemBinding(
                            view as ConstraintLayout, sourceFaceImage, sourceFaceCard, targetFaceImage,
                            getSwappedFaceCard, 3
                        )
                        return TargetFaceViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
