/*
 * Holds a list of devices together with an integer device limit.
 */
package com.selsatia.golive.data.model

import com.selsatia.golive.model.ServiceDevice

class DeviceListResponse(val deviceList: ArrayList<ServiceDevice>, val deviceLimit: Int)
