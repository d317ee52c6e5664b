package com.selsatia.golive.activity.startplay

import android.net.Uri
import com.selsatia.golive.domain.usecase.GetChannelEpgUseCase
import com.selsatia.golive.domain.usecase.GetEpgEventUseCase
import com.selsatia.golive.mvp.BasePresenter

class StartPlayPresenter(
        mvpView: StartPlayContract.View,
        private val getChannelEpgUseCase: GetChannelEpgUseCase,
        private val getEpgEventUseCase: GetEpgEventUseCase
) : BasePresenter<StartPlayContract.View>(mvpView), StartPlayContract.Presenter {

    override fun startPlayUri(uri: Uri) {
        TODO("playback")
    }
}
