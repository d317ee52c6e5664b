/*
 * Movie variant of the category contents screen. It gives the base fragment the "Movie" presenter
 * and opens the movie info screen for a chosen item.
 */
package com.selsatia.golive.fragment.vod.categoryvods

import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoFragment

import javax.inject.Inject
import javax.inject.Named

class CategoryMoviesFragment: BaseCategoryVodsFragment() {

    companion object {
        const val TAG = "CategoryMoviesFragment"
    }

    @Inject
    @Named("Movie")
    lateinit var moviesPresenter: CategoryVodsPresenter

    override fun getPresenter(): CategoryVodsPresenter = moviesPresenter

    /**
     * categoryName is ignored, so only the id and cover ratio reach the info screen.
     */
    override fun showVodItemInfo(categoryName: String?, vodItemId: String, coverRatio: Float) {
        MovieItemInfoFragment.showFragment(
            activity, vodItemId, coverRatio, true
        )
    }
}
