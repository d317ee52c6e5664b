/*
 * Lists a series' seasons and marks one of them as selected. The adapter keeps the selected index,
 * and setSelectedPosition rebinds both the previously selected row and the newly selected row.
 * Binding shows the selector view and a semibold font only on the selected row, and a medium font
 * on every other row. Each title's maximum width comes from the screen width passed to the
 * constructor.
 */
package com.selsatia.golive.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.selsatia.golive.R
import com.selsatia.golive.data.Settings
import com.selsatia.golive.model.vod.TvSeriesSeason
import com.selsatia.golive.ui.externalfont.ExternalFontTextView
import com.selsatia.golive.utils.FontsManager

class TvSeriesSeasonsAdapter(
    private val seasons: ArrayList<TvSeriesSeason>,
    private val res: Settings.RemoteResources,
    private val screenWidth: Int
) : RecyclerView.Adapter<TvSeriesSeasonsAdapter.ViewHolder>() {
    companion object {
        private const val COUNT_OF_SEASONS_PER_SCREEN_WIDTH = 2.5f
    }

    class ViewHolder(itemView: View, res: Settings.RemoteResources, titleMaxWidth: Int) :
        RecyclerView.ViewHolder(itemView) {
        val title: ExternalFontTextView = itemView.findViewById(R.id.tv_title)
        val selector: View = itemView.findViewById(R.id.view_selected)

        init {
            title.setTextColor(res.getPrimaryColor())
            title.maxWidth = titleMaxWidth
            ViewCompat.setBackgroundTintList(
                selector,
                ColorStateList.valueOf(res.getPrimaryColor())
            )
        }
    }

    private var selectedPosition = 0
    /**
     * Caps each title so that about two and a half titles fit across the given width. For example,
     * a width of 1080 gives 1080 / 2.5 = 432.
     */
    private val titleMaxWidth = (screenWidth / COUNT_OF_SEASONS_PER_SCREEN_WIDTH).toInt()

    /**
     * Refreshing both positions lets the old row lose its selector and font. The index is not
     * range-checked, and selecting the current position again just rebinds that row twice.
     */
    fun setSelectedPosition(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_tv_series_season,
            parent,
            false
        ), res, titleMaxWidth
    )

    override fun getItemCount(): Int = seasons.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = seasons[position].title
        // Selection state is set in both branches on every bind, so a recycled holder never keeps
        // the selector visibility or typeface from its previous row.
        val fontKey = if (selectedPosition == position) {
            holder.selector.visibility = View.VISIBLE
            holder.title.context.getString(R.string.custom_font_semibold)
        } else {
            holder.selector.visibility = View.GONE
            holder.title.context.getString(R.string.custom_font_medium)
        }
        holder.title.typeface = FontsManager.getInstance().getFont(fontKey)
    }
}
