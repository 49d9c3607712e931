/*
 * Handles taps in the hair paint feature picker. A template tap loads its front image with Glide
 * into a HairPaintImageTarget, and the more button either opens the pay screen or shows a toast.
 */
package app.ui.repair

import android.content.Intent
import app.camera.entity.TemplateEntity
import com.qb.camera.module.compose.ui.FeatureSelectView
import com.qb.camera.module.compose.ui.HairPaintActivity
import com.qb.camera.module.home.ui.ChoosePayActivity
import app.util.AbTestHelper
import device.id.ToastUtils
import com.bumptech.glide.Glide

    class HairPaintClickListener(
        private val activity: HairPaintActivity,
        private val view: FeatureSelectView
    ) : FeatureSelectView.ContentItemClickListener {

        override fun onItemSelected(position: Int) {
            // Taps are dropped until the activity's loadCompleted flag is true.
            if (!activity.loadCompleted) {
                return
            }
            val items = view.contentList
            if (!items.isEmpty()) {
                // position must fall inside contentList and the element must be a TemplateEntity,
                // or this throws.
                val item: TemplateEntity = items[position] as TemplateEntity
                val requestBuilder =
                    Glide.with(activity).asBitmap().load(item.frontImage)
                // Each tap gets a new target, and that target decides whether to add a figure or
                // to swap the bitmap of the first one.
                requestBuilder.into(HairPaintImageTarget(activity))
            }
        }

        override fun onMoreClick() {
            // The pay screen opens only for users who agreed to the privacy policy; everyone else
            // gets a toast asking them to accept it.
            if (AbTestHelper.privacyAgreed) {
                val intent = Intent(activity, ChoosePayActivity::class.java)
                intent.putExtra("from", 2)
                activity.startActivity(intent)
            } else {
                ToastUtils.show("您尚未同意隐私政策，请退出应用重新进入并同意")
            }
        }
    }
