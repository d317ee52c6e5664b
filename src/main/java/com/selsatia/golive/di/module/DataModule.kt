/*
 * Supplies app-wide data helpers as @Singleton bindings, so each provider runs at most once per
 * component. All but ZoomThumbsCache are built from a Context, which must be bound elsewhere in
 * the graph.
 */
package com.selsatia.golive.di.module

import android.content.Context
import com.selsatia.golive.data.Cache
import com.selsatia.golive.data.SecureStorage
import com.selsatia.golive.data.Settings
import com.selsatia.golive.data.ZoomThumbsCache
import com.selsatia.golive.data.db.epg.DbEpgHelper
import com.selsatia.golive.data.db.vod.offline.DbD2gHelper
import com.selsatia.golive.data.db.vod.tempcache.DbVodHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DataModule {

    @Singleton
    @Provides
    fun provideCache(context: Context): Cache {
        // Obtained through the class's own getInstance rather than a constructor, as are the other
        // Context-based helpers here.
        return Cache.getInstance(context)
    }

    @Singleton
    @Provides
    fun provideDbVodHelper(context: Context): DbVodHelper {
        return DbVodHelper.getInstance(context)
    }

    @Singleton
    @Provides
    fun provideDbEpgHelper(context: Context): DbEpgHelper {
        return DbEpgHelper.getInstance(context)
    }

    @Singleton
    @Provides
    fun provideSecureStorage(context: Context): SecureStorage {
        return SecureStorage.getInstance(context)
    }

    @Singleton
    @Provides
    fun provideSettings(context: Context): Settings {
        return Settings.getInstance(context)
    }

    @Singleton
    @Provides
    fun provideZoomThumbsCache(): ZoomThumbsCache {
        // Constructed directly with no Context, unlike every other helper in this module.
        return ZoomThumbsCache()
    }

    @Singleton
    @Provides
    fun provideDbD2gHelper(context: Context): DbD2gHelper {
        return DbD2gHelper.getInstance(context)
    }
}
