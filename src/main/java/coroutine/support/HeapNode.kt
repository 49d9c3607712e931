/*
 * Lets a node record its array slot and owning heap, which IndexedHeap updates on every move.
 */
package coroutine.support

/**
 * 堆节点的接口
 */
interface HeapNode {

    fun setIndex(index:Int)

    fun getIndex():Int

    fun setHeap(head: IndexedHeap<*>?)

    fun getHeap():IndexedHeap<*>?
}
