/*
 * Builds the VOD browse screen as one row per category. Each row holds the category name, which
 * opens the category when tapped, above a horizontal list of covers. VodCoversAdapter draws those
 * covers and passes taps on to onVodClick.
 */
package com.selsatia.golive.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsatia.golive.R
import com.selsatia.golive.model.vod.Category
import com.selsatia.golive.model.vod.VodItem
import com.selsatia.golive.utils.image.ImageDownloadManager

/** One row per category: its name (opens the category) over a horizontal row of its covers. */
class VodCategoriesAdapter(
    private val categories: List<Category>,
    private val onCategoryClick: (Category) -> Unit,
    private val onVodClick: (VodItem) -> Unit
) : RecyclerView.Adapter<VodCategoriesAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val vods: RecyclerView = itemView.findViewById(R.id.rv_vods)
    }

    /**
     * The horizontal layout manager is set once per holder, so a rebind only has to swap the inner
     * adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_vod_category, parent, false)
    ).apply { vods.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false) }

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.title.text = category.name
        holder.title.setOnClickListener { onCategoryClick(category) }
        // A new covers adapter is created on each bind, built on the category's own vods list.
        holder.vods.adapter = VodCoversAdapter(category.vods, onVodClick)
    }
}

/** Covers with their titles; used for a category row and for a category's grid. */
class VodCoversAdapter(
    private val vods: List<VodItem>,
    private val onVodClick: (VodItem) -> Unit
) : RecyclerView.Adapter<VodCoversAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.iv_cover)
        val title: TextView = itemView.findViewById(R.id.tv_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vod_cover, parent, false))

    override fun getItemCount() = vods.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vod = vods[position]
        holder.title.text = vod.title
        holder.itemView.setOnClickListener { onVodClick(vod) }
        // A cover is loaded only when the first entry exists and has a URI. Otherwise the image
        // view is not touched.
        vod.covers?.firstOrNull()?.uri?.let {
            ImageDownloadManager.showVodCoverWithAnimation(holder.cover, null, it,
                holder.itemView.resources.getDimensionPixelSize(R.dimen.vod_cover_height))
        }
    }
}
