/*
 * Lists TV series categories by giving the base list fragment the "TvSeries" presenter through
 * getPresenter and deciding where each selection leads. Choosing a category starts a new activity
 * hosting CategoryTvSeriesFragment, with the category name and id as string arguments. Choosing an
 * item opens the series screen.
 */
package com.selsatia.golive.fragment.vod.categorylist

import android.os.Bundle

import com.selsatia.golive.SelsatiaFragmentActivity
import com.selsatia.golive.GuideActivity
import com.selsatia.golive.MenuManager
import com.selsatia.golive.R
import com.selsatia.golive.fragment.vod.categoryvods.CategoryTvSeriesFragment
import com.selsatia.golive.fragment.vod.iteminfo.series.TvSeriesFragment
import com.selsatia.golive.model.vod.Category

import javax.inject.Inject
import javax.inject.Named

class TvSeriesCategoryListFragment : BaseVodCategoryListFragment() {

    companion object {
        const val TAG = "TvSeriesCategoryListFragment"
    }

    /**
     * Dagger sets this before use, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    @Named("TvSeries")
    lateinit var tvSeriesPresenter: VodCategoryListPresenter

    override fun getPresenter(): VodCategoryListPresenter = tvSeriesPresenter

    override fun showCategory(category: Category?) {
        val categoryTvSeriesBundle = Bundle().apply {
            putString("KEY_ARG_CATEGORY_NAME", category?.name)
            putString("KEY_ARG_CATEGORY_ID", category?.id)
        }
        SelsatiaFragmentActivity.startActivityWithFragment(requireActivity(), CategoryTvSeriesFragment::class.qualifiedName, categoryTvSeriesBundle)
    }

    /**
     * coverRatio is accepted to match the base signature but is not passed on, so the series
     * screen gets only the id and the flag.
     */
    override fun showVodItemInfo(vodItemId: String, coverRatio: Float) {
        TvSeriesFragment.showFragment(
            activity, vodItemId, true
        )
    }

    /**
     * Each time the fragment resumes, it retitles the header with the series string and selects
     * the TV series menu item. Any host other than GuideActivity throws ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as GuideActivity).menuManager.setMenuHeaderTitle(getString(R.string.menu_series), btnHeaderSearch)
        (requireActivity() as GuideActivity).menuManager.selectMenuItem(MenuManager.MenuItem.TV_SERIES)
    }
}
