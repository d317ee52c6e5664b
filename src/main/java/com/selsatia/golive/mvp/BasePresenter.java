/*
 * Holds the view a presenter works with; it is fixed at construction.
 */
package com.selsatia.golive.mvp;

public abstract class BasePresenter<V> {

    private final V mvpView;

    public BasePresenter(V mvpView) {
        this.mvpView = mvpView;
    }

    public V getMvpView() {
        return mvpView;
    }
}
