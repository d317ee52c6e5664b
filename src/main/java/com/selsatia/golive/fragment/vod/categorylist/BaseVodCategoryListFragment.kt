/*
 * Shows the paged VOD category list in a vertical RecyclerView and relays user actions to the
 * presenter that a subclass returns from getPresenter. Creating the view wires a retry button and
 * a scroll listener, and both call loadNextPage; it then starts loading from the first page.
 * Destroying the view first clears the presenter's subscriptions. The presenter reports back
 * through the progress, list, error and auth methods.
 */
package com.selsatia.golive.fragment.vod.categorylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsatia.golive.OnAuthErrorHandler
import com.selsatia.golive.R
import com.selsatia.golive.adapter.VodCategoriesAdapter
import com.selsatia.golive.dialog.ErrorDialog
import com.selsatia.golive.model.Error
import com.selsatia.golive.model.vod.Category
import com.selsatia.golive.ui.recyclerview.LoadMoreScrollListener
import dagger.android.support.DaggerFragment

abstract class BaseVodCategoryListFragment : DaggerFragment(), VodCategoryListContract.View {

    protected var btnHeaderSearch: View? = null
    private lateinit var rvCategories: RecyclerView
    private lateinit var progressBar: View
    private lateinit var btnTryAgain: View

    abstract fun getPresenter(): VodCategoryListPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_vod_category_list, container, false)
        btnHeaderSearch = view.findViewById(R.id.btn_header_search)
        progressBar = view.findViewById(R.id.pb_loading)
        btnTryAgain = view.findViewById(R.id.btn_try_again)
        btnTryAgain.setOnClickListener {
            // The retry button hides itself at once and appears again only through
            // showErrorDialog, when a page fails.
            it.visibility = View.GONE
            getPresenter().loadNextPage()
        }
        rvCategories = view.findViewById(R.id.rv_categories)
        rvCategories.layoutManager = LinearLayoutManager(context)
        rvCategories.addOnScrollListener(LoadMoreScrollListener { getPresenter().loadNextPage() })
        // loadCategories clears the presenter's list and restarts at page zero, so a recreated
        // view shows the categories from the start.
        getPresenter().loadCategories()
        return view
    }

    override fun onDestroyView() {
        // Runs before the base teardown, so no pending page result is delivered after the views
        // are gone.
        getPresenter().onDestroyView()
        super.onDestroyView()
    }

    override fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    override fun showCategories(categories: List<Category>) {
        // The first call creates the adapter with the list passed in. Later calls only call
        // notifyDataSetChanged and do not hand over the new list.
        val adapter = rvCategories.adapter
        if (adapter == null) {
            rvCategories.adapter = VodCategoriesAdapter(categories, ::showCategory, getPresenter()::onVodItemClick)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    override fun showErrorDialog(error: Error.Codes) {
        btnTryAgain.visibility = View.VISIBLE
        ErrorDialog.newInstance(error).showIfNeeded(parentFragmentManager, ErrorDialog.TAG)
    }

    override fun onAuthError() {
        (activity as? OnAuthErrorHandler)?.onAuthError()
    }
}
