/*
 * A device with a required id; its name and type may be null.
 */
package com.selsatia.golive.model

data class ServiceDevice(val id: String, val name: String?, val type: String?)
