/*
 * Lists trailers as text rows numbered from 1, each followed by its voices and subtitles. Every
 * row shares the same click listener, which is set when the row is created.
 */
package com.selsatia.golive.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selsatia.golive.R
import com.selsatia.golive.model.vod.Movie

/** Trailer rows; the click listener goes on each row's itemView. */
class VodTrailerListAdapter(
    private val context: Context?,
    private val trailers: ArrayList<Movie>?,
    private val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<VodTrailerListAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vod_trailer, parent, false).apply {
            /**
             * The listener gets only the clicked View, so it has to work out the trailer itself,
             * for example from that view's adapter position.
             */
            setOnClickListener(onClickListener)
        })

    /**
     * A null list counts as zero rows, so binding never runs on it and the !! below holds. A
     * non-null context is still needed as soon as there is a row.
     */
    override fun getItemCount(): Int = trailers?.size ?: 0

    /** For example "Trailer 2" over "English / French". */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Empty or null voices and subtitles are dropped: voices "English" with null subtitles
        // gives just "English", and if both are missing the second line is empty.
        val trailer = trailers!![position]
        (holder.itemView as TextView).text = context!!.getString(R.string.vod_info_trailer) + " " + (position + 1) + "\n" +
                listOf(trailer.voices, trailer.subtitles).filter { !it.isNullOrEmpty() }.joinToString(" / ")
    }
}
