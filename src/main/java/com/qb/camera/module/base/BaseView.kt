/*
 * Loading and error hooks that screens implement for their presenters.
 */
package com.qb.camera.module.base

interface BaseView {
    fun showLoading()
    fun hideLoading()
    fun showError()
}
