package com.qb.camera.module.base

/**
 * Holds the screen it serves between attachView and detachView; view is null otherwise.
 */
open class BasePresenter<V> {
    var view: V? = null

    @Suppress("UNCHECKED_CAST")
    fun attachView(view: Any) {
        // Unchecked cast: a wrong type is not caught here, only later where view is used as V.
        this.view = view as V
    }

    fun detachView() {
        view = null
    }
}
