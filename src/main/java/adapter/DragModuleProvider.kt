/*
 * Declares the single accessor through which an adapter exposes its drag-and-swipe listener
 * holder.
 */
package adapter

interface DragModuleProvider {
    fun getDragModule(): DragSwipeListener
}
