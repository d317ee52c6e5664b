/*
 * Shows one category's VOD covers in a grid and relays scrolls and clicks to the presenter that a
 * subclass returns from getPresenter. The category name and id are read from the fragment
 * arguments in onCreate, before any view exists. onCreateView binds the title, the back button and
 * the grid, then asks the presenter to load the category from its first page. onDestroyView clears
 * the presenter's subscriptions before the base teardown.
 */
package com.selsatia.golive.fragment.vod.categoryvods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsatia.golive.OnAuthErrorHandler
import com.selsatia.golive.R
import com.selsatia.golive.adapter.VodCoversAdapter
import com.selsatia.golive.dialog.ErrorDialog
import com.selsatia.golive.model.Error
import com.selsatia.golive.model.vod.VodItem
import com.selsatia.golive.ui.recyclerview.LoadMoreScrollListener
import dagger.android.support.DaggerFragment

abstract class BaseCategoryVodsFragment : DaggerFragment(), CategoryVodsContract.View {

    protected var categoryName: String? = null
    protected var categoryId: String? = null
    private lateinit var rvVods: RecyclerView
    private lateinit var progressBar: View

    abstract fun getPresenter(): CategoryVodsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both values stay null. The title then shows empty text, and the null
        // id is passed on to loadVods as it is.
        categoryName = arguments?.getString("KEY_ARG_CATEGORY_NAME")
        categoryId = arguments?.getString("KEY_ARG_CATEGORY_ID")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_category_vods, container, false)
        view.findViewById<TextView>(R.id.tv_fragment_title).text = categoryName
        view.findViewById<View>(R.id.iv_btn_back).setOnClickListener {
            // Back finishes the whole hosting activity, not just this fragment.
            // overridePendingTransition, called after finish, sets the exit animation.
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.no_change, R.anim.exit_to_right)
        }
        progressBar = view.findViewById(R.id.pb_loading)
        rvVods = view.findViewById(R.id.rv_vods)
        // The column count comes from a resource, so it can differ per screen configuration.
        rvVods.layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.vod_grid_columns))
        rvVods.addOnScrollListener(LoadMoreScrollListener { getPresenter().loadNextPage() })
        getPresenter().loadVods(categoryId)
        return view
    }

    override fun onDestroyView() {
        getPresenter().onDestroyView()
        super.onDestroyView()
    }

    override fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    override fun showVods(vods: List<VodItem>) {
        val adapter = rvVods.adapter
        if (adapter == null) {
            // The click handler captures categoryName so the presenter can pass it with the item
            // to the info screen.
            rvVods.adapter = VodCoversAdapter(vods) { getPresenter().onVodItemClick(categoryName, it) }
        } else {
            // Later pages only call notifyDataSetChanged; the new list is not handed to the
            // adapter.
            adapter.notifyDataSetChanged()
        }
    }

    override fun showErrorDialog(error: Error.Codes) {
        ErrorDialog.newInstance(error).showIfNeeded(parentFragmentManager, ErrorDialog.TAG)
    }

    override fun onAuthError() {
        (activity as? OnAuthErrorHandler)?.onAuthError()
    }
}
