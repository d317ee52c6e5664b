/*
 * An app entry with its name and package; the icon and the URL may be null.
 */
package com.selsatia.golive.model

data class ConnectedApp(val name: String, val packageName: String, val icon: String?, val url: String?)
