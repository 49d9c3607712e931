/*
 * Response envelope pairing a status code string with payload and message.
 */
package app.network

import java.io.Serializable

data class RepoEntity<T>(var code: String, var data: T, var errorMessage: String) : Serializable
