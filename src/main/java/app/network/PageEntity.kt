/*
 * Serializable paging wrapper; its counters arrive as strings, not numbers.
 */
package app.network

import java.io.Serializable

data class PageEntity<T>(
    var page: String,
    var pageSize: String,
    var totalSize: String,
    var data: T,
) : Serializable
