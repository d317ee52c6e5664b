/*
 * Maps a series category into a Category; missing items become an empty list.
 */
package com.selsatia.golive.data.mapper

import com.selsatia.golive.data.model.vod.TvSeriesCategory
import com.selsatia.golive.model.vod.Category

class CategoryMapper {

    fun map(category: TvSeriesCategory): Category =
        Category(category.id, category.name, category.items ?: emptyList(), category.count)
}
