/*
 * Holds the item-drag listener for a list adapter and accepts, then discards, swipe and
 * toggle-view listeners. Both drag setters write the same `dragListener` field, so the later call
 * wins; the swipe and toggle setters store nothing.
 */
package adapter

import android.view.View
import com.chad.library.adapter.base.listener.DraggableListenerImp
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.listener.OnItemSwipeListener

class DragSwipeListener : DraggableListenerImp {
    @JvmField
    var dragListener: OnItemDragListener? = null

    fun setMOnItemDragListener(listener: OnItemDragListener?) {
        dragListener = listener
    }

    /**
     * Has an empty body: a swipe listener passed here is dropped.
     */
    fun setMOnItemSwipeListener(listener: OnItemSwipeListener?) {
    }

    fun setMOnToggleViewLongClickListener(listener: View.OnLongClickListener?) {
    }

    fun setMOnToggleViewTouchListener(listener: View.OnTouchListener?) {
    }

    override fun setOnItemDragListener(listener: OnItemDragListener?) {
        dragListener = listener
    }
    override fun setOnItemSwipeListener(listener: OnItemSwipeListener?) {

    }

}
