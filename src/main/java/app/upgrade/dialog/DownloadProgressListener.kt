package app.upgrade.dialog

import android.widget.SeekBar
import android.widget.TextView
import com.qb.camera.module.upgrade.TranslucentActivity
import app.util.AbTestHelper

class DownloadProgressListener(val activity: TranslucentActivity, val download: TextView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // dialogScale maps seekbar progress onto pixels so it can be compared with dialogWidth.
        val value = (progress * activity.dialogScale).toInt()
        // Finished once the scaled progress comes within 90 dp of the dialog width, not at
        // progress 100. At density 3 with dialogWidth 900, the scaled value must reach 630.
        activity.downloadFinished = value >= activity.dialogWidth - AbTestHelper.getDensity() * 90
        download.text = "正在下载 ${progress}%"
    }
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }
    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
