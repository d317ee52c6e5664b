/*
 * Bundles the content id, the content type and the requesting device into one immutable value.
 */
package com.selsatia.golive.data.model

import com.selsatia.golive.model.Device

data class DrmTokenRequest (
        val contentId: String,
        val contentType: String,
        val deviceInfo: Device
)
