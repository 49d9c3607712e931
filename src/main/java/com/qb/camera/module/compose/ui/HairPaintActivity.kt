/*
 * Drives the hair layer's round trip with the server through UploadPresenter. checkVipAndDownload
 * uploads the current picture, and showUrl turns the uploaded address into a request tagged with
 * CODE. showConfig then loads the returned layer image through Glide into HairPaintImageTarget.
 * The picture in media is the shared state: showPicture sets it from the launching intent or from
 * a reselection, and a reselection starts a new upload. Failures from each step go to TaskRunnable
 * on the UI thread, and exportFile renders the layout into a JPEG once at least one layer is
 * placed.
 */
package com.qb.camera.module.compose.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.collection.ArrayMap
import adapter.ActionRunnable
import adapter.ViewClickListener
import app.camera.DialogUtils
import app.camera.entity.CameraConfig
import app.camera.entity.EditResultEntity
import app.camera.presenter.UploadPresenter
import app.home.model.ConfigVersionEntity as ConfigVersion
import app.ui.repair.HairPaintExitCallback
import app.ui.repair.HairPaintHideResetAction
import app.ui.repair.HairPaintHideResetAltAction
import app.ui.repair.HairPaintImageTarget
import app.ui.repair.TaskRunnable
import app.upload.view.UploadView
import app.util.AbTestHelper
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.qb.camera.databinding.ActivityHairPaintPictureBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import com.qb.camera.module.home.ui.ChoosePayActivity
import device.id.ToastUtils
import event.RefreshHomeEvent
import image.ImageSaver
import org.greenrobot.eventbus.EventBus

/**
 * Hair paint: shows the chosen picture, uploads it, asks the server for the hair layer and places
 * it on the picture, where it can be moved, flipped and deleted before saving.
 */
class HairPaintActivity : BaseActivity(), UploadView {

    /**
     * Narrows the base binding; the cast holds only while getViewBinding inflates this layout.
     */
    override val binding get() = super.binding as ActivityHairPaintPictureBinding

    /** True once the hair layer has arrived. */
    var loadCompleted = false
    /**
     * The picture being processed; while it is null, checkVipAndDownload uploads nothing.
     */
    private var media: LocalMedia? = null

    override fun getViewBinding() = ActivityHairPaintPictureBinding.inflate(layoutInflater)

    override fun createPresenter() = UploadPresenter()

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener(ViewClickListener(this, 3))
        AbTestHelper.setClickAction(binding.saveTv) { exportFile(this) }
        AbTestHelper.setClickAction(binding.overlayContent, HairPaintHideResetAction(this))
        AbTestHelper.setClickAction(binding.overlayMask, HairPaintHideResetAltAction(this))
        showPicture(intent.getParcelableExtra("imageMedia"))
    }

    private fun showPicture(picked: LocalMedia?) {
        media = picked
        // Prefers the compressed file, then the real path, then the plain path; no picture gives
        // an empty string.
        binding.layoutHairPaint.setFigureImage(picked?.let { it.compressPath ?: it.realPath ?: it.path } ?: "")
    }

    /** NotFoundFace: the user picks another picture, which is then processed. */
    fun reselectPhoto() {
        // Request code 256 is the one onActivityResult matches.
        startActivityForResult(Intent(this, ChoosePictureActivity::class.java).putExtra("function", "again"), 256)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick keeps the old picture and starts nothing.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            showPicture(data?.getParcelableExtra("imageMedia"))
            checkVipAndDownload(this)
        }
    }

    override fun onBackPressed() {
        // Placed layers mean unsaved work, so a confirm dialog comes before exit.
        if (binding.layoutHairPaint.imageViews.isNotEmpty()) {
            DialogUtils.showConfirmDialog(this, "提示", "还未保存，退出会丢失结果，您确定要退出吗？", "退出", "保存", HairPaintExitCallback(this, false))
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Cancels any upload still running when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        (mPresenter as UploadPresenter).cancelUpload()
    }

    /**
     * Posted through runOnUiThread so the error views are touched on the UI thread, whatever
     * thread reports the failure.
     */
    private fun showError(errorCode: String) = runOnUiThread(TaskRunnable(this, errorCode, 0))

    override fun showUrl(url: String?) {
        // An empty upload address is a failure with an empty error code.
        if (url.isNullOrEmpty()) return showError("")
        val map = ArrayMap<String, Any>()
        map["imageUrl"] = url
        // The request carries the uploaded address plus CODE.
        map["code"] = CODE
        (mPresenter as UploadPresenter).requestToken(map)
    }

    override fun showConfig(data: EditResultEntity?) {
        // No layer address means failure; the server's errorCode is passed on, else an empty code.
        if (data?.imageUrl.isNullOrEmpty()) return showError(data?.errorCode ?: "")
        // Set before the bitmap loads, so it marks that an answer arrived, not that the layer is
        // drawn.
        loadCompleted = true
        Glide.with(this).asBitmap().load(data!!.imageUrl).into(HairPaintImageTarget(this))
        runOnUiThread(ActionRunnable(this, 1))
    }

    /**
     * Presenter messages and processing errors both end in the generic error with an empty code.
     */
    override fun showMessage(msg: String?) = showError("")
    override fun showProcessingError() = showError("")
    override fun showCompleted() {}
    override fun showProcessing() {}
    override fun hideUploading() {}
    override fun showUploading() {}
    override fun showConfigVersion(data: ConfigVersion?) {}
    override fun showCameraConfig(data: CameraConfig?) {}
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun showError() {}

    companion object {
        /** The camera/takePhoto code of the hair layer. */
        const val CODE = "hair_paint"

        /**
         * Gives outside helpers the narrowed binding.
         */
        fun bindingOf(activity: HairPaintActivity) = activity.binding

        /** Uploads the picture for VIPs; everyone else sees the paywall. */
        fun checkVipAndDownload(activity: HairPaintActivity) {
            // Both privacy agreement and premium status are needed; failing either opens
            // ChoosePayActivity with from = 2 and uploads nothing.
            if (!(AbTestHelper.privacyAgreed && AbTestHelper.isPremiumUser())) {
                activity.startActivity(Intent(activity, ChoosePayActivity::class.java).putExtra("from", 2))
                return
            }
            val media = activity.media ?: return
            // Hides any earlier error and shows the loading views before the upload starts.
            activity.binding.errorLayout.visibility = View.GONE
            activity.binding.loadingView.visibility = View.VISIBLE
            activity.binding.loadingTip.visibility = View.VISIBLE
            activity.binding.loadingLayout.visibility = View.VISIBLE
            (activity.mPresenter as UploadPresenter).uploadFile(activity, media.fileName, media.compressPath ?: media.realPath ?: media.path)
        }

        /** Saves the picture with its hair layer to the gallery and opens the save-result screen. */
        fun exportFile(activity: HairPaintActivity) {
            val layout = activity.binding.layoutHairPaint
            if (layout.imageViews.isEmpty()) return ToastUtils.show("请先完成染发")
            // The bitmap has the layout's current size, so the export matches what is on screen.
            val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
            // The selection frame is hidden during the draw so its buttons stay out of the saved
            // picture, then shown again.
            layout.operateLayout.visibility = View.INVISIBLE
            layout.draw(Canvas(bitmap))
            layout.operateLayout.visibility = View.VISIBLE
            // The name carries the current milliseconds, so each export gets a new file; a null
            // uri means the save failed.
            val uri = ImageSaver.saveToGallery(bitmap, activity, "QB_IMG_" + System.currentTimeMillis() + ".jpg")
                ?: return ToastUtils.show("保存相册失败")
            EventBus.getDefault().post(RefreshHomeEvent())
            // Finishing afterwards means back from the result screen does not return to the
            // editor.
            activity.startActivity(Intent(activity, SavePictureResultActivity::class.java).putExtra("result_uri", uri).putExtra("result_file_type", 1))
            activity.finish()
        }
    }
}
