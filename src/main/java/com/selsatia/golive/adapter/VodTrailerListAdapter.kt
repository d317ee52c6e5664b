package com.selsatia.golive.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsatia.golive.model.vod.Movie

/** Trailer rows; the click listener goes on each row's itemView. */
class VodTrailerListAdapter(
    private val context: Context?,
    private val trailers: ArrayList<Movie>?,
    private val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<VodTrailerListAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        TODO("vod")
    }

    override fun getItemCount(): Int {
        TODO("vod")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        TODO("vod")
    }
}
