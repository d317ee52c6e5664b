/*
 * Declares the movie details screen as two interfaces under BaseContract. The Presenter receives
 * lifecycle calls, the movie id to load, and button events for play, trailer, download, delete and
 * license refresh. The View is what that presenter drives: it shows and hides progress and
 * content, opens dialogs, plays items and updates the D2G download and license widgets. Download
 * and license work go through View methods that take a DownloadTracker and a callback, so the
 * result returns through that callback.
 */
package com.selsatia.golive.fragment.vod.iteminfo.movie

import android.content.Context
import android.content.DialogInterface
import android.os.Parcelable

import com.selsatia.golive.data.Settings
import com.selsatia.golive.model.Error
import com.selsatia.golive.model.vod.VodItemInfo
import com.selsatia.golive.mvp.BaseContract
import com.selsatia.golive.player.d2g.DownloadTracker

import java.util.Date

interface MovieItemInfoContract : BaseContract {

    interface View : BaseContract.BaseView {
        fun showProgressBar()

        fun hideProgressBar()

        fun closePage()

        fun hideContent()

        fun showFullDescription()

        fun hideShortDescription()

        /**
         * The OnClickListener gets clicks from both buttons, and its `which` argument tells
         * positive from negative.
         */
        fun showConfirmDialog(
                message: Int,
                positiveBtnTextRes: Int,
                negativeBtnTextRes: Int,
                onClickListener: DialogInterface.OnClickListener
        )

        /**
         * The tracker and callback are passed through, so the caller, not the View, chooses who
         * hears about the download's progress and outcome.
         */
        fun startDownload(
                vodItem: VodItemInfo,
                downloadTracker: DownloadTracker,
                callback: DownloadTracker.DownloadTrackerCallback
        )

        fun setDownloadProgress(progress: Float)

        /**
         * Works like startDownload but takes an UpdateLicenseCallback, so a license refresh
         * reports separately from downloads.
         */
        fun updateLicense(
                vodItem: VodItemInfo,
                downloadTracker: DownloadTracker,
                callback: DownloadTracker.UpdateLicenseCallback
        )

        fun setD2gLicenseExpiration(licenseExpiration: Date)

        fun setD2gUiVisibility(visibility: Int)

        fun setD2gLicenseExpirationVisibility(visibility: Int)

        fun setD2gRefreshLicenseVisibility(visibility: Int)

        fun setScreenContentProportions(coverPart: Int, textPart: Int)

        fun getContext(): Context

        fun animateTextShowing()

        fun playVodUrl(eventItem: Parcelable)

        fun rotateRefreshLicenseBtn(rotate: Boolean)

        fun showContent()

        fun onAuthError()

        fun showErrorDialog(error: Error.Codes)

        fun showVodDetails(vodItem: VodItemInfo, coverHeightPx: Int)

        fun showTrailerListDialog(vodItem: VodItemInfo)

        fun hideViewTrailerBtn()

        fun setViewTrailerBtnListener(vodItem: VodItemInfo)

        fun setPlayMovieBtnListener(vodItem: VodItemInfo)

        /**
         * A `var` in an interface, so each View must supply both a getter and a setter for this
         * Int.
         */
        var d2gUiState: Int
    }

    interface Presenter : BaseContract.BasePresenter {

        fun onCreateView()

        fun onDestroyView()

        /**
         * The DownloadTracker and the authorization flag come in here, which is separate from
         * onCreateView.
         */
        fun onCreate(downloadTracker: DownloadTracker, isAuthorized: Boolean)

        fun loadVodDetails(movieId: String)

        /**
         * The current button state is passed in with the click, so the presenter acts on that
         * value rather than keeping its own copy.
         */
        fun onBtnDownloadStateClick(vodItem: VodItemInfo, btnState: Int, settings: Settings)

        fun onDeleteD2gSourceClick(vodItem: VodItemInfo, btnState: Int)

        fun updateLicense(vodItem: VodItemInfo)

        fun onBtnPlayMovieClick(vod: VodItemInfo)

        fun showFullDescription()

        fun onBtnViewTrailerClick(vod: VodItemInfo, trailerName: String)

        fun onPause()
    }
}
