package com.selsatia.golive.utils.xml

import android.util.Xml
import com.selsatia.golive.model.ConnectedApp
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

/**
 * Reads res/raw/connected_apps.xml: one <app name="" package="" icon="" url=""/> per app. Returns List,
 * not ArrayList, so Single.just infers Single<List<ConnectedApp>>.
 */
class ConnectedAppsXmlPullParser {

    fun parse(input: InputStream): List<ConnectedApp> = input.use {
        val parser = Xml.newPullParser()
        parser.setInput(it, null)
        val apps = ArrayList<ConnectedApp>()
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "app") {
                apps.add(ConnectedApp(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "package"),
                    parser.getAttributeValue(null, "icon"), parser.getAttributeValue(null, "url")))
            }
        }
        apps
    }
}
