package listener

import android.view.View
import app.home.model.HomeQuickLinksEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qb.camera.module.home.adapter.HomeQuickLink2Adapter
import com.qb.camera.module.home.adapter.holder.QuickLinkViewHolder

/**
 * Click on a card of the second quick-link row: the card's entry goes to the holder's listener (the home page).
 */
class QuickLinkClickListener(
    private val model: HomeQuickLinksEntity,
    private val holder: QuickLinkViewHolder,
    adapter: HomeQuickLink2Adapter
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes data2, the second row's entries, not the first row's. Nothing happens
        // when the holder has no listener.
        holder.listener?.onItemClick(model.data2[position])
    }
}
