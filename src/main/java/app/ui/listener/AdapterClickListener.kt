/*
 * Handles item clicks for two kinds of list. On the template grid it tracks the click, then either
 * opens the category screen or posts a TemplateEvent. On a tab strip it forwards the position to
 * the tab adapter's click callback.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import app.camera.TrackingManager
import app.pay.event.TemplateEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qb.camera.module.compose.ui.TemplateCategoryActivity
import app.home.model.PageTemplateEntity
import com.qb.camera.module.home.ui.MasterplateItemFragment
import com.qb.camera.module.home.ui.TabLayout
import org.greenrobot.eventbus.EventBus

/**
 * target's type depends on type: 1 expects a MasterplateItemFragment, any other value a
 * TabLayout.TabLayoutAdapter. A mismatch throws ClassCastException.
 */
class AdapterClickListener(
    val target: Any,
    val type: Int
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            1 -> {
                val fragment = (target as MasterplateItemFragment)
                val context = fragment.context
                // A fragment that is not attached has no context, and the click is then dropped.
                if (context != null) {
                    // Assumes the adapter holds PageTemplateEntity items, so any other item type
                    // throws.
                    val entity = adapter.getItem(position) as PageTemplateEntity
                    TrackingManager.trackEvent("home_masterplate_click", mapOf("title" to entity.title))
                    // Template "70" opens the category page instead of a single template
                    if ("70" == entity.id) {
                        context.startActivity(Intent(context, TemplateCategoryActivity::class.java))
                    } else {
                        EventBus.getDefault().post(TemplateEvent(entity.id, ""))
                    }
                }
            }

            else -> {
                val layoutAdapter = (target as TabLayout.TabLayoutAdapter)
                // Clicking the tab that is already selected does nothing, and so does a null
                // clickListener.
                if (layoutAdapter.selectedPosition != position) {
                    layoutAdapter.clickListener?.invoke(position)
                }
            }
        }
    }

}
