/*
 * Shares paging between the VOD presenters. A subclass supplies the request for the current page,
 * the test for more pages and the handling of a loaded page. This base keeps the page counter, a
 * loading guard and the subscriptions. reload restarts at page zero with isCleanDb true, and
 * loadNextPage asks with isCleanDb false.
 */
package com.selsatia.golive.fragment.vod

import com.selsatia.golive.data.LoadDataException
import com.selsatia.golive.model.Error
import com.selsatia.golive.mvp.BaseContract
import com.selsatia.golive.mvp.BasePresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

interface PagedVodView : BaseContract.BaseView {
    fun showProgressBar()

    fun hideProgressBar()

    fun showErrorDialog(error: Error.Codes)

    fun onAuthError()
}

/** Loads one page at a time; a page that failed is asked again by the next loadNextPage. */
abstract class PagedVodPresenter<V : PagedVodView, T>(view: V) : BasePresenter<V>(view) {

    companion object {
        /**
         * Both subclasses pass this as the item count of every request, alongside the page index.
         */
        const val PAGE_SIZE = 10
    }

    private val disposables = CompositeDisposable()
    protected var page = 0
    /**
     * Set before the request and cleared in doOnEvent, so scroll events during a request cannot
     * start a second one.
     */
    private var loading = false

    protected abstract fun hasNextPage(): Boolean

    protected abstract fun request(isCleanDb: Boolean): Single<T>

    protected abstract fun onPageLoaded(result: T)

    /** The first page again, from the server. */
    protected fun reload() {
        page = 0
        load(true)
    }

    fun loadNextPage() {
        if (!loading && hasNextPage()) load(false)
    }

    private fun load(isCleanDb: Boolean) {
        loading = true
        mvpView.showProgressBar()
        disposables.add(request(isCleanDb)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { _, _ ->
                loading = false
                // doOnEvent runs on the main thread for both success and error, before the
                // subscribe callbacks, so the guard and the progress bar are released even when a
                // page fails.
                mvpView.hideProgressBar()
            }
            .subscribe({
                page++
                onPageLoaded(it)
            }, {
                // NOT_AUTHENTICATED goes to the view's auth handler; every other code becomes a
                // dialog.
                val error = (it as LoadDataException).error
                if (error == Error.Codes.NOT_AUTHENTICATED) mvpView.onAuthError() else mvpView.showErrorDialog(error)
            }))
    }

    /** Clear, not dispose: a view created again loads again. */
    fun onDestroyView() {
        disposables.clear()
    }
}
