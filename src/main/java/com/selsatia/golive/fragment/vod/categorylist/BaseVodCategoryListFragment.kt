package com.selsatia.golive.fragment.vod.categorylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsatia.golive.R
import com.selsatia.golive.model.Error
import com.selsatia.golive.model.vod.Category
import dagger.android.support.DaggerFragment

abstract class BaseVodCategoryListFragment : DaggerFragment(), VodCategoryListContract.View {

    protected var btnHeaderSearch: View? = null

    abstract fun getPresenter(): VodCategoryListPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_vod_category_list, container, false)
        btnHeaderSearch = view.findViewById(R.id.btn_header_search)
        return view
    }

    override fun showProgressBar() {
        TODO("vod")
    }

    override fun hideProgressBar() {
        TODO("vod")
    }

    override fun showCategories(categories: List<Category>) {
        TODO("vod")
    }

    override fun showErrorDialog(error: Error.Codes) {
        TODO("vod")
    }

    override fun onAuthError() {
        TODO("vod")
    }
}
