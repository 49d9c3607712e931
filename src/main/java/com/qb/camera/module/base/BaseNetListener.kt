package com.qb.camera.module.base

/**
 * Result callbacks of one network request.
 */
interface BaseNetListener<T> {
    /**
     * data is nullable even on success; implementations must handle null.
     */
    fun onSuccess(data: T?)
    fun onFailure(msg: String?)
    fun onError()
    fun onComplete()
}
