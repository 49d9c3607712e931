/*
 * Kinds of connection, each flagged whether it can carry traffic; only NONE cannot.
 */
package app.effect.util

enum class NetworkType(val isAvailable: Boolean) {
    WIFI(true), MOBILE_5G(true), MOBILE_4G(true), MOBILE_3G(true), MOBILE(true), NONE(false)
}
