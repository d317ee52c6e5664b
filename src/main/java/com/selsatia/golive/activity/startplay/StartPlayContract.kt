/*
 * Defines the MVP contract for starting playback from a Uri. The presenter receives the Uri and
 * answers through the view, which opens a live channel by id, plays a catch-up event, or opens the
 * EPG screen with a channel, a program and an event response.
 */
package com.selsatia.golive.activity.startplay

import android.net.Uri
import com.selsatia.golive.data.model.EpgEventResponse
import com.selsatia.golive.model.EventItem
import com.selsatia.golive.mvp.BaseContract
import com.selsatia.golive.ui.epg.model.EpgItemChannel
import com.selsatia.golive.ui.epg.model.EpgItemProgram

interface StartPlayContract : BaseContract {
    interface View : BaseContract.BaseView {
        fun startLiveEvent(channelId: String)
        fun startCatchupEvent(event: EventItem)
        fun startEpgScreenWithStartEventTimer(
            channel: EpgItemChannel,
            program: EpgItemProgram,
            response: EpgEventResponse
        )
    }

    interface Presenter : BaseContract.BasePresenter {
        fun startPlayUri(uri: Uri)
    }
}
