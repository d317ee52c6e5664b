/*
 * Turns a start-play link into one navigation call on the view. The channel and programme ids are
 * read from the URI query; with no programme id the channel plays live at once. Otherwise the
 * channel's EPG and the programme's event are fetched together, and the programme's type at the
 * current time picks live, timer or catch-up. Any failure, including a programme missing from the
 * EPG, ends in the channel's live stream.
 */
package com.selsatia.golive.activity.startplay

import android.net.Uri
import com.selsatia.golive.data.model.EpgEventResponse
import com.selsatia.golive.domain.usecase.GetChannelEpgUseCase
import com.selsatia.golive.domain.usecase.GetEpgEventUseCase
import com.selsatia.golive.model.EventItem
import com.selsatia.golive.mvp.BasePresenter
import com.selsatia.golive.ui.epg.model.Epg
import com.selsatia.golive.ui.epg.model.EpgItemProgram.ProgramType
import com.selsatia.golive.utils.EpgReminderManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

/**
 * Reads the start-play URI of EpgReminderManager: a channel alone plays live; a programme plays live
 * while on air, in catch-up once available, and otherwise opens the guide's timer. A programme that
 * can't be found or has expired falls back to the channel's live stream.
 */
class StartPlayPresenter(
        mvpView: StartPlayContract.View,
        private val getChannelEpgUseCase: GetChannelEpgUseCase,
        private val getEpgEventUseCase: GetEpgEventUseCase
) : BasePresenter<StartPlayContract.View>(mvpView), StartPlayContract.Presenter {

    override fun startPlayUri(uri: Uri) {
        // Callers have to ensure that the channel parameter is present; LoginActivity checks for
        // it before calling.
        val channelId = uri.getQueryParameter(EpgReminderManager.PARAM_CHANNEL_ID)!!
        val programId = uri.getQueryParameter(EpgReminderManager.PARAM_PROGRAM_ID)
                ?: return mvpView.startLiveEvent(channelId)
        // zipWith waits for both results, and an error from either one goes to the error consumer,
        // which falls back to live.
        getChannelEpgUseCase.getChannelEpg(channelId)
                .zipWith(getEpgEventUseCase.getEpgEvent(channelId, programId), BiFunction { epg: Epg, event: EpgEventResponse ->
                    val channel = epg.channels.first()
                    // first() on the channels and first { } on the programmes throw when nothing
                    // matches. The throw happens inside the zipper, so it also becomes the live
                    // fallback.
                    Triple(channel, channel.programs.first { it.id == programId }, event)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (channel, program, event) ->
                    val now = System.currentTimeMillis()
                    val type = program.getType(now)
                    // Branch order matters. For example, a programme that has ended and is
                    // PAST_CATCHUP, but whose availabilityTime is ten minutes ahead, opens the
                    // timer screen rather than catch-up.
                    when {
                        type == ProgramType.LIVE -> mvpView.startLiveEvent(channelId)
                        // A null availabilityTime counts as 0, so for such an event only the
                        // FUTURE type leads to the timer.
                        type == ProgramType.FUTURE || (event.availabilityTime?.time ?: 0) > now ->
                            mvpView.startEpgScreenWithStartEventTimer(channel, program, event)
                        type == ProgramType.PAST_CATCHUP -> mvpView.startCatchupEvent(EventItem.fromEpg(channel, program, event))
                        else -> mvpView.startLiveEvent(channelId)
                    }
                }, { mvpView.startLiveEvent(channelId) })
    }
}
