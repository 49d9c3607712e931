package listener

import android.content.Intent
import android.view.View
import com.qb.camera.databinding.ActivityGuideBinding
import com.qb.camera.module.home.ui.ChoosePayActivity
import com.qb.camera.module.home.ui.GuideActivity

/**
 * The guide's next button: turns to the next page; on the last page it leaves the guide for the start
 * paywall (from = 0, the launch).
 */
class NextClickListener(private val activity: GuideActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val pager = activity.binding.guideVp
        // With no adapter, last is -1, so any tap goes straight to the paywall.
        val last = (pager.adapter?.itemCount ?: 0) - 1
        if (pager.currentItem < last) {
            pager.currentItem = pager.currentItem + 1
        } else {
            // The guide finishes so that Back from the paywall does not return to it.
            activity.startActivity(Intent(activity, ChoosePayActivity::class.java).putExtra("from", 0))
            activity.finish()
        }
    }
}
