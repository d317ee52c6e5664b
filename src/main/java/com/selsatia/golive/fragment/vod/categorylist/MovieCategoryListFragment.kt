/*
 * Lists movie categories by giving the base list fragment the "Movie" presenter through
 * getPresenter and deciding where each selection leads. Choosing a category starts a new activity
 * hosting CategoryMoviesFragment, with the category name and id as string arguments. Choosing an
 * item opens the movie info screen with its cover ratio.
 */
package com.selsatia.golive.fragment.vod.categorylist

import android.os.Bundle

import com.selsatia.golive.SelsatiaFragmentActivity
import com.selsatia.golive.GuideActivity
import com.selsatia.golive.MenuManager
import com.selsatia.golive.R
import com.selsatia.golive.fragment.vod.categoryvods.CategoryMoviesFragment
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoFragment
import com.selsatia.golive.model.vod.Category

import javax.inject.Inject
import javax.inject.Named

class MovieCategoryListFragment : BaseVodCategoryListFragment() {

    companion object {
        const val TAG = "MovieCategoryListFragment"
    }

    /**
     * Dagger sets this before use, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    @Named("Movie")
    lateinit var moviePresenter: VodCategoryListPresenter

    override fun getPresenter(): VodCategoryListPresenter = moviePresenter

    override fun showCategory(category: Category?) {
        val categoryMoviesBundle = Bundle().apply {
            // A null category stores null under both keys rather than leaving them out.
            putString("KEY_ARG_CATEGORY_NAME", category?.name)
            putString("KEY_ARG_CATEGORY_ID", category?.id)
        }
        SelsatiaFragmentActivity.startActivityWithFragment(requireActivity(), CategoryMoviesFragment::class.qualifiedName, categoryMoviesBundle)
    }

    override fun showVodItemInfo(vodItemId: String, coverRatio: Float) {
        MovieItemInfoFragment.showFragment(
            activity, vodItemId, coverRatio, true
        )
    }

    /**
     * Each time the fragment resumes, it retitles the menu header and selects the movies menu
     * item. The cast means any host other than GuideActivity throws ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as GuideActivity).menuManager.setMenuHeaderTitle(getString(R.string.menu_movies), btnHeaderSearch)
        (requireActivity() as GuideActivity).menuManager.selectMenuItem(MenuManager.MenuItem.MOVIES)
    }
}
