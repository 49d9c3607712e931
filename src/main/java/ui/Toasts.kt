/*
 * Shows a message as a toast by passing it to ToastUtils.show.
 */
package ui

import device.id.ToastUtils

fun showToast(msg: String) = ToastUtils.show(msg)
