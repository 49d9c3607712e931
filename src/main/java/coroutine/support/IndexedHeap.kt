/*
 * Keeps nodes in a binary min-heap stored in a growable array, where slot i has its parent at (i -
 * 1) / 2. add appends a node and sifts it up. removeAt swaps the target with the last node, then
 * moves that replacement up or down. poll removes the root while holding a lock on the heap. Every
 * swap writes each node's new slot back through setIndex, and removal clears the node's heap and
 * index.
 */
package coroutine.support

/**
 * 堆结构
 */
class IndexedHeap<T : HeapNode> where T : Comparable<T> {

    //相当于自动扩容的数组
    @JvmField
    var nodes: Array<T?>? = null

    //数组的有效元素数量
    @Volatile
    private var _size = 0

    /**
     * 找到属于它的地方
     * 排序：1.零散的挂在底部，2.重新排序
     */
    fun add(p: T) {
        p.setHeap(this)
        // 寻找要添加位置
        var nds = nodes
        // The first add lazily creates a four-slot array.
        if (nds == null) {
            // 创建一个新的 一维数组
            nds = arrayOfNulls<HeapNode>(4) as Array<T?>
            this.nodes = nds
        } else if (_size >= nds.size) {
            // 数组自动扩容，将数组的数量变成原先的两倍
            nds = nds.copyOf(_size * 2)
            // Stores the doubled array, so 4 slots become 8 with the existing nodes copied.
            this.nodes = nds
        }

        //将数据放到数组中
        nds[_size++] = p

        //设置数据在数组中的索引位置
        p.setIndex(_size - 1)

        //调整位置，保证堆顶为最小的值
        siftUp(_size - 1)
    }

    /**
     * Expects an index below the current size and an existing array. Returns the removed node
     * after it is detached.
     */
    fun removeAt(index: Int): T {
        // 拿到旧数组
        var i = index
        val array = this.nodes!!
        // 减小数组的大小
        _size--
        // 将要删除的元素与最后一个元素交换
        if (i < _size) {
            // Moves the last node into the vacated slot and the target to the end.
            swap(i, _size)
            // Parent of slot i, so i = 5 gives p = 2.
            var p = (i - 1) / 2
            when {
                // array[i] 比其父元素小，向上调整
                i > 0 && array[i]!! < array[p]!! -> {
                    swap(i, p)
                    siftUp(p)
                }

                else -> while (true) {
                    // 寻找左边元素下标
                    var left = 2 * i + 1
                    // 越界停
                    if (left >= _size) break
                    // 寻找左边和右边的元素
                    var ns = this.nodes!!
                    val r = left + 1
                    // Picks the smaller child so the parent ends up below both.
                    if (r < _size && ns[r]!! < ns[left]!!){
                        // 右边元素比左边小, 选定右边
                        left = r
                    }
                    // Stops once the moved node is no larger than its smaller child.
                    if (ns[i]!! <= ns[left]!!) break
                    swap(i, left)
                    i = left
                }
            }
        }
        // 被删除的元素此时位于末尾
        val target = array[_size]!!
        //将目标节点的引用更新
        target.setHeap(null)
        // An index of -1 marks the node as outside any heap.
        target.setIndex(-1)
        // Clears the slot so the array keeps no reference to the removed node.
        array[_size] = null
        return target
    }

    /**
     * 取出并移除最小的元素
     */
    fun poll(): T? = synchronized(this) { if (_size > 0) removeAt(0) else null }

    /**
     * 向上调整
     * 有子元素 a[i] , 父元素为：p = (i - 1) / 2
     */
    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val array = nodes!!
            val p = (i - 1) / 2
            // When the parent is already smaller or equal, heap order holds from here up.
            if (array[p]!! <= array[i]!!) break
            swap(i, p)
            i = p
        }
    }

    fun swap(i: Int, j: Int) {
        val array = nodes!!
        val a = array[i]!!
        val b = array[j]!!
        array[i] = b
        array[j] = a
        // Keeps each node's stored index matching its new slot.
        b.setIndex(i)
        a.setIndex(j)
    }

    /**
     * Returns slot 0, the smallest node, or null when no array exists or slot 0 is empty.
     */
    fun peek(): T? = nodes?.get(0)

    fun isEmpty(): Boolean = _size == 0
}
