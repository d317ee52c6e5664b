/*
 * Exposes account and preference operations. A password change goes to the remote API on IO, two
 * preference writes set fields on Settings, and the connected-app list is parsed from a bundled
 * raw XML resource. Only changePassword gets the error-handler and token wrappers.
 */
package com.selsatia.golive.data.repository

import android.content.Context
import com.selsatia.golive.R
import com.selsatia.golive.data.Settings
import com.selsatia.golive.data.remote.MainApi
import com.selsatia.golive.domain.repository.SettingsRepository
import com.selsatia.golive.extension.withErrorHandler
import com.selsatia.golive.extension.withRefreshToken
import com.selsatia.golive.model.ConnectedApp
import com.selsatia.golive.model.SendUsageStatistics
import com.selsatia.golive.utils.xml.ConnectedAppsXmlPullParser
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SettingsRepositoryImpl @Inject constructor(
    private val mainApi: MainApi,
    private val settings: Settings,
    private val context: Context
) : SettingsRepository {

    override fun changePassword(oldPassword: String, newPassword: String): Completable {
        // The wrappers are applied after subscribeOn, around the IO-scheduled API call.
        return mainApi.changePassword(oldPassword, newPassword)
            .subscribeOn(Schedulers.io())
            .withErrorHandler()
            .withRefreshToken()
    }

    override fun setSendAnonymousUsageStatistics(sendUsageStatistics: SendUsageStatistics): Completable {
        // subscribeOn(mainThread) makes this Settings write run on the Android main thread,
        // whichever thread subscribes.
        return Completable.fromAction {
            settings.sendAnonymousUsageStatistics = sendUsageStatistics
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun setLowVideoQualityForMobileNetwork(isEnabled: Boolean): Completable {
        // Like the statistics setting, this write is scheduled on the main thread and has no error
        // handler.
        return Completable.fromAction {
            settings.lowVideoQualityInMobileNetwork = isEnabled
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun getConnectedApps(): Single<List<ConnectedApp>> {
        // A new parser is created on each call and reads the raw connected_apps resource on the IO
        // scheduler. The stream opened here is passed directly to parse.
        return Single.fromCallable { ConnectedAppsXmlPullParser().parse(context.resources.openRawResource(R.raw.connected_apps)) }
            .subscribeOn(Schedulers.io())
    }
}
