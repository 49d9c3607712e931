/*
 * Accepts an up-fetch listener and ignores it.
 */
package adapter

import com.chad.library.adapter.base.listener.OnUpFetchListener
import com.chad.library.adapter.base.listener.UpFetchListenerImp

class UpFetchNoop : UpFetchListenerImp {

    override fun setOnUpFetchListener(listener: OnUpFetchListener?) {

    }
}
