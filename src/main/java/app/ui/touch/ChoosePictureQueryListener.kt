/*
 * Receives one page of local media for the picture chooser and refreshes the list. The refresh
 * layout's load-more and refresh animations are always finished, even when the page is empty.
 */
package app.ui.touch

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.qb.camera.module.camera.ui.ChoosePictureActivity

class ChoosePictureQueryListener(private val activity: ChoosePictureActivity) : OnQueryDataResultListener<LocalMedia>() {
    override fun onComplete(result: ArrayList<LocalMedia>?, isAppend: Boolean) {
        if (!result.isNullOrEmpty()) {
            activity.mediaList.addAll(result)
            // Advances the page counter only when something arrived, so an empty result requests
            // the same page again next time.
            activity.page++

            val merged = activity.mediaList.toSet().toList()
            val adapter = activity.adapter

            adapter?.setList(merged)

            // A page shorter than 59 items is taken as the last page, and paging stops.
            if (result.size < 59) {
                activity.binding.pictureSrl.setEnableLoadMore(false)
            }
        }
        // If no new list, still complete to stop animations
        activity.binding.pictureSrl.finishLoadMore()
        activity.binding.pictureSrl.finishRefresh()
    }
}
