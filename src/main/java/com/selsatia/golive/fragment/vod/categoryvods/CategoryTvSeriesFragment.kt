/*
 * TV series variant of the category contents screen. It gives the base fragment the "TvSeries"
 * presenter and opens the series screen for a chosen item.
 */
package com.selsatia.golive.fragment.vod.categoryvods

import com.selsatia.golive.fragment.vod.iteminfo.series.TvSeriesFragment

import javax.inject.Inject
import javax.inject.Named

class CategoryTvSeriesFragment: BaseCategoryVodsFragment() {
    companion object {
        const val TAG = "CategoryTvSeriesFragment"
    }

    @Inject
    @Named("TvSeries")
    lateinit var seriesPresenter: CategoryVodsPresenter

    override fun getPresenter(): CategoryVodsPresenter = seriesPresenter

    /**
     * categoryName and coverRatio are both unused, so the series screen receives only the id and
     * the flag.
     */
    override fun showVodItemInfo(categoryName: String?, vodItemId: String, coverRatio: Float) {
        TvSeriesFragment.showFragment(
            activity, vodItemId, true
        )
    }
}
