/*
 * Contract for the TV guide screen, plus an enum that tells how an event loader was triggered. The
 * view owns the grid built from an EpgProvider, along with scrolling, zoom, dialogs, user-guide
 * overlays and fullscreen navigation. The presenter reacts to lifecycle calls, cell taps, filters
 * and paging, and tells the view what to refresh. Times cross this interface as Long values,
 * except the cache expiry.
 */
package com.selsatia.golive.fragment.tvguide

import android.content.Context
import android.os.Parcelable
import android.view.MenuItem

import com.selsatia.golive.data.Settings
import com.selsatia.golive.data.model.EpgEventResponse
import com.selsatia.golive.mvp.BaseContract
import com.selsatia.golive.ui.epg.EpgProvider
import com.selsatia.golive.ui.epg.model.EpgItemChannel
import com.selsatia.golive.ui.epg.model.EpgItemProgram

interface TvGuideContract : BaseContract {

    interface View : BaseContract.BaseView {
        fun showSearchFragment()
        fun setDefaultZoomLevel()
        fun setNoChannelsMessageVisibility(visibility: Int)
        fun openSideMenu()
        fun scrollToTop()
        fun hideTvGuide()
        fun showErrorDialog(error: com.selsatia.golive.model.Error.Codes)
        /**
         * Takes an Int count of minutes, unlike the Long time values elsewhere in this interface.
         */
        fun setUpdateEpgCacheTimer(cacheExpirationTimeMins: Int)
        fun updateEpgView(epgStartOffset: Long)
        fun disableSideMenuGestureForProgramArea(isDisable: Boolean)
        fun initEpgView(epgProvider: EpgProvider?)
        fun showEventInfoDialog(channel: EpgItemChannel, program: EpgItemProgram, eventResponse: EpgEventResponse, dialogType: Int)
        fun scrollToLivePoint()
        fun getContext(): Context
        fun scrollToTime(programStartTime: Long)
        fun notifyDataSetChanged()
        /**
         * One of two routes to fullscreen: this one passes a Parcelable of extras, while
         * goToLiveFullscreen passes only a channel id. Both also take the Settings instance and
         * whether device rotation triggered the switch.
         */
        fun goToFullscreen(fullScreenExtras: Parcelable, settingsInstance: Settings, isByDeviceRotation: Boolean)
        fun getStartEpgTime(): Long
        fun showAuthError()
        fun showCatchupTimer(channel: EpgItemChannel, program: EpgItemProgram, epgEventResponse: EpgEventResponse)
        fun hideBlockUiView()
        fun showBlockUiView()
        fun userGuideComeToScreen(mode: Int)
        fun userGuideGoOutOfScreen(mode: Int)
        fun getTimeAtCurrentPositionMs(): Long
        fun hideProgressView()
        fun hideRefreshIndicator()
        fun goToLiveFullscreen(channelId: String, settings: Settings, byDeviceRotation: Boolean)
        fun showProgressView()
        fun isErrorDialogExist(): Boolean
        fun showFilterPopup(root: android.view.View)
    }

    interface Presenter : BaseContract.BasePresenter {
        fun onResume()
        fun onPause()
        fun onViewCreated()
        fun reloadEpg(reason: Int)
        fun setEpgProvider(epgProvider: EpgProvider)
        fun onOpenSideMenuBtnClick()
        fun onSearchBtnClick()
        fun onFilterItemClicked(item: MenuItem)
        fun onEpgCellClick(channel: EpgItemChannel, program: EpgItemProgram, cellType: EpgItemProgram.ProgramType)
        fun onFilterBtnClick(root: android.view.View)
        fun updateProgramReminder(channel: EpgItemChannel, program: EpgItemProgram)
        fun gotoFullscreenByDeviceRotation()
        fun onEpgCellLongClick(channel: EpgItemChannel, program: EpgItemProgram, cellType: EpgItemProgram.ProgramType, isEventClickable: Boolean)
        /**
         * Paging pair with canLoadMore, which answers whether more can be loaded; this call passes
         * the position of the last visible channel.
         */
        fun onLoadMore(lastVisibleChannelPosition: Int)
        fun canLoadMore(): Boolean
        fun launchWithCatchupTimerDialog(channel: EpgItemChannel, program: EpgItemProgram, epgEventResponse: EpgEventResponse)
        fun updateUi()
    }

    /**
     * Tells a tap from a long press on a guide cell, matching onEpgCellClick and
     * onEpgCellLongClick.
     */
    enum class LoaderInvocationType {
        BY_CLICK, BY_LONG_CLICK
    }
}
