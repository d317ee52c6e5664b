/*
 * Empty marker interfaces that MVP views and presenters can implement.
 */
package com.selsatia.golive.mvp

interface BaseContract {
    interface BaseView
    interface BasePresenter
}
