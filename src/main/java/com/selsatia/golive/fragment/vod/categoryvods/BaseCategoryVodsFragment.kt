package com.selsatia.golive.fragment.vod.categoryvods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsatia.golive.R
import com.selsatia.golive.model.Error
import com.selsatia.golive.model.vod.VodItem
import dagger.android.support.DaggerFragment

abstract class BaseCategoryVodsFragment : DaggerFragment(), CategoryVodsContract.View {

    protected var categoryName: String? = null
    protected var categoryId: String? = null

    abstract fun getPresenter(): CategoryVodsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryName = arguments?.getString("KEY_ARG_CATEGORY_NAME")
        categoryId = arguments?.getString("KEY_ARG_CATEGORY_ID")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_category_vods, container, false)

    override fun showProgressBar() {
        TODO("vod")
    }

    override fun hideProgressBar() {
        TODO("vod")
    }

    override fun showVods(vods: List<VodItem>) {
        TODO("vod")
    }

    override fun showErrorDialog(error: Error.Codes) {
        TODO("vod")
    }

    override fun onAuthError() {
        TODO("vod")
    }
}
