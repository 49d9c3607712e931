/*
 * Handles taps in the compose screen's feature picker. A template tap applies that template as the
 * background, and the more button either opens the pay screen or shows a toast.
 */
package app.ui.repair

import android.content.Intent
import app.camera.entity.TemplateEntity
import com.qb.camera.module.compose.ui.ComposePictureActivity
import com.qb.camera.module.compose.ui.FeatureSelectView
import com.qb.camera.module.home.ui.ChoosePayActivity
import app.util.AbTestHelper
import device.id.ToastUtils

    class ComposePictureFeatureClickListener(
        private val activity: ComposePictureActivity,
        private val view: FeatureSelectView
    ) : FeatureSelectView.ContentItemClickListener {
        override fun onItemSelected(position: Int) {
            // Taps are dropped until the activity's progressDone flag is true.
            if (!activity.progressDone) {
                return
            }
            val items = view.contentList
            if (!items.isEmpty()) {
                // position must fall inside contentList and the element must be a TemplateEntity,
                // or the lookup or the cast throws.
                val item: TemplateEntity = items[position] as TemplateEntity
                activity.setBackground(item)
            }
        }

        override fun onMoreClick() {
            // Only users who agreed to the privacy policy can reach the pay screen; everyone else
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
