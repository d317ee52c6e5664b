/*
 * Callable whose call() returns the same category list it was built with, unchanged.
 */
package com.selsatia.golive.data.repository

import com.selsatia.golive.model.vod.Category
import java.util.concurrent.Callable

class CategoriesCallable(private val categories: ArrayList<Category>) : Callable<ArrayList<Category>> {

    override fun call(): ArrayList<Category> = categories
}
