package com.selsatia.golive.utils.xml

import com.selsatia.golive.model.ConnectedApp
import java.io.InputStream

/**
 * Reads res/raw/connected_apps.xml. Returns List, not ArrayList, so Single.just infers Single<List<ConnectedApp>>.
 */
class ConnectedAppsXmlPullParser {

    fun parse(input: InputStream): List<ConnectedApp> {
        TODO("search-settings")
    }
}
