/*
 * Declares the accessor that exposes an adapter's up-fetch holder.
 */
package adapter

interface UpFetchProvider {
    fun getUpFetchModule(): UpFetchNoop
}
