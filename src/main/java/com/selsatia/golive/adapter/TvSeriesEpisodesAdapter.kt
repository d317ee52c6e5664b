/*
 * Shows a series' episodes in a RecyclerView and passes play-button taps to an
 * EpisodePlaybackListener. Each ViewHolder looks up its row views and applies colors from
 * RemoteResources once, when the holder is created. Binding fills the title, the numbered
 * subtitle, the runtime and the description for one position. The episode list is read as given,
 * and no notify calls are made for it here.
 */
package com.selsatia.golive.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.selsatia.golive.R
import com.selsatia.golive.data.Settings
import com.selsatia.golive.model.vod.TvSeriesEpisode
import com.selsatia.golive.ui.externalfont.ExternalFontTextView
import com.selsatia.golive.utils.animation.AnimateUtil

class TvSeriesEpisodesAdapter(
    private val episodes: ArrayList<TvSeriesEpisode>,
    private val res: Settings.RemoteResources,
    private val onPlaybackListener: EpisodePlaybackListener,
) : RecyclerView.Adapter<TvSeriesEpisodesAdapter.ViewHolder>() {

    class ViewHolder(itemView: View, private val res: Settings.RemoteResources) :
        RecyclerView.ViewHolder(itemView) {
        val title: ExternalFontTextView = itemView.findViewById(R.id.tv_title)
        val subTitle: ExternalFontTextView = itemView.findViewById(R.id.tv_subtitle)
        val runtime: ExternalFontTextView = itemView.findViewById(R.id.tv_runtime)
        val description: ExternalFontTextView = itemView.findViewById(R.id.tv_description)
        val btnPlay: ImageView = itemView.findViewById(R.id.btn_play)

        init {
            // Colors depend only on the shared resources, so they are applied once per holder
            // rather than on every bind.
            itemView.setBackgroundColor(res.getThirdColorWithAlpha(102))
            title.setTextColor(res.getPrimaryColor())
            subTitle.setTextColor(res.getPrimaryColor())
            runtime.setTextColor(res.getPrimaryColor())
            description.setTextColor(res.getPrimaryColor())
            ImageViewCompat.setImageTintList(btnPlay, ColorStateList.valueOf(res.getPrimaryColor()))
            // A tap on the row animates the description. This listener is set once per holder and
            // does not depend on which episode is bound.
            itemView.setOnClickListener {
                AnimateUtil.animateTextShowing(description)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_tv_series_episode,
            parent,
            false
        ), res
    )

    override fun getItemCount(): Int = episodes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val episode = episodes[position]
        holder.title.text = episode.title
        // The subtitle format gets the episode number and the total count. For example,
        // episodeNumber 3 in a list of 10 passes 3 and 10 to the string resource.
        holder.subTitle.text = String.format(
            holder.itemView.context.getString(R.string.tv_series_episode_subtitle),
            episode.episodeNumber,
            episodes.size
        )
        holder.runtime.text = episode.runtime
        holder.description.text = episode.description
        // The listener is replaced on every bind, so a recycled holder reports the episode now at
        // its position and not one bound earlier.
        holder.btnPlay.setOnClickListener {
            onPlaybackListener.onStartPlayback(episode)
        }
    }
}
