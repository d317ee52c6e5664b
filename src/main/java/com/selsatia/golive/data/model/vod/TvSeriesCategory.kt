/*
 * One series category: id, optional name, a count and an optional VodItem list.
 */
package com.selsatia.golive.data.model.vod

import com.selsatia.golive.model.vod.VodItem

class TvSeriesCategory(val id: String, val name: String?, val count: Int, val items: List<VodItem>?)
