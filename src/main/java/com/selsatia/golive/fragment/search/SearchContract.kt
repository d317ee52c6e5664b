/*
 * Declares the view and presenter contract for the search screen, where a presenter drives a paged
 * list of EventItem results and the view renders it. The presenter owns the query text and the
 * selected SearchListType tab. It pushes progress, tabs, list descriptions, reminders and
 * navigation to the view. Paging goes through loadMore(page) and the view's scroll listener.
 * Opening a result routes to VOD, series, event or fullscreen playback calls on the view.
 */
package com.selsatia.golive.fragment.search

import android.content.Context
import android.widget.ArrayAdapter
import com.selsatia.golive.adapter.SearchAdapter
import com.selsatia.golive.data.Settings
import com.selsatia.golive.data.model.EpgEventResponse
import com.selsatia.golive.model.EventItem
import com.selsatia.golive.model.Error
import com.selsatia.golive.mvp.BaseContract
import com.selsatia.golive.ui.epg.model.EpgItemChannel
import com.selsatia.golive.ui.epg.model.EpgItemProgram

interface SearchContract : BaseContract {
    interface View : BaseContract.BaseView {

        /**
         * Nullable, so callers must handle a view that has no Context available.
         */
        val context: Context?

        fun showProgress()

        fun hideProgress()

        /**
         * Footer progress is separate from showProgress, so a page append can show a loader
         * without hiding the list.
         */
        fun showListFooterProgress()

        fun hideListFooterProgress()

        fun showErrorDialog(error: Error.Codes)

        /**
         * The view builds the adapter from the ongoing items, and the presenter then hands an
         * adapter back through setListAdapter.
         */
        fun createSearchAdapter(ongoingItems: ArrayList<EventItem>): SearchAdapter

        fun setListAdapter(adapter: ArrayAdapter<EventItem>)

        fun enableRefreshView(isEnabled: Boolean)

        fun showVodItemInfo(vodItemId: String, coverRatio: Float)

        fun showSeriesInfo(seriesId: String, coverRatio: Float)

        fun showEventInfoDialog(channel: EpgItemChannel?, program: EpgItemProgram?, eventResponse: EpgEventResponse?, dialogType: Int, isUsePreviewLoader: Boolean)

        fun showCatchupTimer(channel: EpgItemChannel, program: EpgItemProgram, eventResponse: EpgEventResponse)

        fun goToCatchupFullscreen(event: EventItem, settings: Settings)

        fun goToLiveFullscreen(channelId: String, settings: Settings)

        fun switchOffTab(viewId: Int)

        fun switchOffTabs()

        fun setHint(stringId: Int)

        fun setQuery(query: String)

        fun clearSearchFocus()

        /**
         * Takes the query and the total count, so the description can show how many results
         * matched.
         */
        fun setListDescription(searchText: String, totalItemCount: Int)

        fun requestTabFocus()

        fun updateTopDividerVisibility(visible: Boolean)

        fun initTabsSwitcher()

        fun updateEpgReminder(channel: EpgItemChannel?, program: EpgItemProgram?)

        /**
         * Lets the presenter pause paging, for example while a search request is running.
         */
        fun setScrollListenerEnabled(isEnabled: Boolean)

        /**
         * Takes the current item count and the last full page number, so paging continues after it.
         */
        fun resetListScrollListener(totalItemCount: Int, lastFullPage: Int)

        fun removeViewSelection()

        fun checkTab(listType: SearchListType)

        fun cleanListDescription()

        fun showThatQueryNotValidMessage()

        /**
         * Redraws the reminder state of a single row at the given position without rebuilding the
         * whole adapter.
         */
        fun updateItemViewReminder(position: Int, item: EventItem)
    }

    interface Presenter : BaseContract.BasePresenter {

        var searchText: String

        /**
         * The tab that currently decides which kind of results are listed; checkTab and
         * changeChecked keep the view and this value in step.
         */
        var listType: SearchListType

        fun refreshList()

        fun onViewCreated()

        fun onStop()

        fun onItemClick(context: Context, item: EventItem, ratio: Float)

        fun onItemLongClick(context: Context, item: EventItem, ratio: Float)

        fun searchFirstItems(searchText: String)

        fun updateEventReminder(channel: EpgItemChannel?, program: EpgItemProgram?)

        /**
         * The page number comes from the view's scroll listener, counted from the value given to
         * resetListScrollListener.
         */
        fun loadMore(page: Int)

        fun initListType()

        fun initTabsConfig()

        fun searchClearBtnClicked()

        fun changeChecked(listType: SearchListType)

        fun checkCurrentTab()

        fun onDestroyView()
    }
}
