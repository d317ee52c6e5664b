/*
 * A device's id, type and name. generateName joins the build's manufacturer and model with one
 * space.
 */
package com.selsatia.golive.model

import android.os.Build

data class Device(val id: String, val type: String, val name: String) {
    companion object {
        @JvmStatic
        fun generateName(): String = Build.MANUFACTURER + " " + Build.MODEL
    }
}
