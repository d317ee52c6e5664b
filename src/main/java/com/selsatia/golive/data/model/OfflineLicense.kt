/*
 * Holds a content id, an offline key set id as raw bytes and an expiry date. All three start null
 * with the no-argument constructor and are filled by the three-argument constructor or the
 * setters.
 */
package com.selsatia.golive.data.model

import java.util.Arrays
import java.util.Date

class OfflineLicense() {

    var contentId: String? = null

    var offlineKeySetId: ByteArray? = null

    var licenseExpiration: Date? = null
        /**
         * Outside code sets the expiry only through setLicenseExpiration, which takes epoch
         * milliseconds; for example, 1000 gives a Date one second after the epoch.
         */
        private set

    constructor(
        contentId: String, offlineKeySetId: ByteArray, licenseExpiration: Date
    ) : this() {
        this.contentId = contentId
        this.offlineKeySetId = offlineKeySetId
        this.licenseExpiration = licenseExpiration
    }

    fun setLicenseExpiration(licenseExpiration: Long) {
        this.licenseExpiration = Date(licenseExpiration)
    }

    override fun toString(): String {
        // Arrays.toString prints each byte, or "null", instead of the array's identity hash.
        return "OfflineLicense{" +
                "contentId='" + contentId + '\'' +
                ", offlineKeySetId=" + Arrays.toString(offlineKeySetId) +
                ", licenseExpiration=" + licenseExpiration +
                '}'
    }
}
