/*
 * Shows a picked image while it is uploaded and processed, then lets the user save the processed
 * bitmap to the gallery. The flow runs from onCreateFollow, which reads the LocalMedia extra, to
 * checkPayStatus, which uploads compressPath through UploadPresenter. The PictureView callbacks
 * uploadImage and onImageResult then take the chain on to loadImage and showSaveComplete.
 * imageUrls is shared state: once it holds more than one entry, back and home ask for confirmation
 * first. The two animators are started by initData and stopped by showSaveComplete, the failure
 * branch and onDestroy.
 */
package com.qb.camera.module.compose.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.animation.DecelerateInterpolator

import androidx.collection.ArrayMap
import androidx.viewbinding.ViewBinding

import app.ui.repair.PictureTouchListener
import app.ui.repair.CancelDialogListener

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.qb.camera.App
import com.qb.camera.databinding.ActivityLzpxfPictureBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.home.ui.ChoosePayActivity
import com.qb.camera.module.home.ui.MainActivity
import com.yimo.qbxja.R

import app.util.AbTestHelper
import app.util.KvHolder

import contract.PictureView

import app.camera.presenter.UploadPresenter

import device.id.ToastUtils

import app.pay.event.PayProcessingEvent
import event.PayFinishEvent

import app.camera.entity.EditResultEntity

import app.camera.DialogUtils
import app.camera.DebugLog
import app.camera.OneClickLogin

import image.ImageSaver

import com.bumptech.glide.Glide

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LzpxfPictureActivity : BaseActivity(), PictureView {

    /**
     * Seeded with compressPath on the first result, then gets one entry per result, including an
     * empty string on failure; a size above 1 means a result exists that may be unsaved.
     */
    @JvmField
    val imageUrls = ArrayList<String>()

    /**
     * Last non-empty path passed to requestToken; firstImageUrl keeps only the first such path.
     */
    var imageUrl = ""

    var firstImageUrl = ""

    var fileName = ""

    /**
     * Stays empty when there is no media extra or no compressed path, and checkPayStatus then
     * skips the upload.
     */
    var compressPath = ""

    /**
     * Set only when Glide delivers the processed image; while null, saveToAlbum shows the failure
     * toast.
     */
    var bitmap: Bitmap? = null

    /**
     * The cast holds because getViewBinding inflates this binding type.
     */
    private val mBinding: ActivityLzpxfPictureBinding
        get() = binding as ActivityLzpxfPictureBinding

    override fun getViewBinding(): ViewBinding = ActivityLzpxfPictureBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<*> = UploadPresenter()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateFollow(savedInstanceState: Bundle?) {
        val localMedia: LocalMedia? = intent.getParcelableExtra("imageMedia")
        if (localMedia != null) {
            // Missing dimensions are read from the file, but only for image mime types whose width
            // or height is 0.
            if ((localMedia.width == 0 || localMedia.height == 0) && PictureMimeType.isHasImage(localMedia.mimeType)) {
                val imageSize = MediaUtils.getImageSize(App.instance, localMedia.path)
                localMedia.width = imageSize.width
                localMedia.height = imageSize.height
            }
            DebugLog.debug("文件名: ${localMedia.fileName}")
            DebugLog.debug("是否压缩:${localMedia.isCompressed}")
            DebugLog.debug("压缩:${localMedia.compressPath}")
            DebugLog.debug("初始路径:${localMedia.path}")
            DebugLog.debug("绝对路径:${localMedia.realPath}")
            DebugLog.debug("是否开启原图:${localMedia.isOriginal}")
            DebugLog.debug("原图路径:${localMedia.originalPath}")
            DebugLog.debug("沙盒路径:${localMedia.sandboxPath}")
            DebugLog.debug("原始宽高: ${localMedia.width}x${localMedia.height}")
            DebugLog.debug("文件大小: ${PictureFileUtils.formatAccurateUnitFileSize(localMedia.size)}")

            // Both values are read by checkPayStatus below, so they must be set before it runs.
            fileName = localMedia.fileName
            compressPath = localMedia.compressPath ?: ""
        }

        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // With a result present, the confirm dialog gets goHome = true; otherwise MainActivity is
        // started and this activity is not finished here.
        AbTestHelper.setClickAction(mBinding.backHomeIv) {
            if (imageUrls.size > 1) {
                DialogUtils.showConfirmDialog(
                    this,
                    "提示",
                    "还未保存，退出会丢失结果，您确定要退出吗？",
                    "退出",
                    "保存",
                    CancelDialogListener(this, goHome = true)
                )
            } else {
                startActivity(
                    Intent(this, MainActivity::class.java)
                )
            }
        }

        AbTestHelper.setClickAction(mBinding.saveTv) {
            saveToAlbum()
        }

        AbTestHelper.setClickAction(mBinding.saveBtn) {
            saveToAlbum()
        }

        mBinding.showOriginalIv.setOnTouchListener(PictureTouchListener(this))

        // Runs once at creation, after compressPath is known, so the upload uses the media's
        // compressed file.
        checkPayStatus()
    }

    /**
     * Stays null until initData's posted block runs, so the cancel helpers use safe calls.
     */
    var scanAnimator: ObjectAnimator? = null

    var loadAnimator: ObjectAnimator? = null

    fun checkPayStatus() {
        if (AbTestHelper.getUserEntity() == null) {
            KvHolder.mmkv?.c(UserEntity::class.java)
        }
        // Uploading needs both privacy consent and premium status. Otherwise ChoosePayActivity
        // opens with from = 2 and this activity stays open; a later PayFinishEvent closes it.
        if (AbTestHelper.privacyAgreed && AbTestHelper.isPremiumUser()) {
            if (!TextUtils.isEmpty(compressPath)) {
                //上传文件
                (mPresenter as UploadPresenter).uploadFile(this, fileName, compressPath)
            }
        } else {
            val intent = Intent(this, ChoosePayActivity::class.java)
            intent.putExtra("from", 2)
            startActivity(intent)
        }
    }

    /**
     * A timestamped name gives each save a distinct file. On success, a PayProcessingEvent is
     * posted, the uri is handed on with file type 1, and this screen finishes. A null bitmap or a
     * failed save only shows a toast.
     */
    fun saveToAlbum() {
        val currentBitmap = bitmap
        val uri = if (currentBitmap != null) ImageSaver.saveToGallery(
            currentBitmap,
            this,
            "QB_IMG_${System.currentTimeMillis()}.jpg"
        ) else null
        if (uri != null) {
            EventBus.getDefault().post(PayProcessingEvent())
            val intent = Intent(this, SavePictureResultActivity::class.java)
            intent.putExtra("result_uri", uri)
            intent.putExtra("result_file_type", 1)
            startActivity(intent)
            finish()
        } else {
            ToastUtils.show("保存相册失败")
        }
    }

    /**
     * Example: for a first successful result, imageUrls becomes [compressPath, url], size 2, so
     * back and home now prompt. A failed first result also reaches size 2.
     */
    override fun onImageResult(editResult: EditResultEntity?) {
        if (imageUrls.isEmpty()) {
            imageUrls.add(compressPath)
        }
        imageUrls.add(editResult?.imageUrl ?: "")
        val url = editResult?.imageUrl
        // On failure the bar is forced to 100 and the animators stop. The layer is hidden and the
        // error code shown after 800 ms, matching the success timing.
        if (url.isNullOrEmpty()) {
            val errorCode = editResult?.errorCode ?: ""
            mBinding.loadProgressBar.progress = 100
            mBinding.loadProgressTv.text = String.format(getString(R.string.present_text), "100")
            cancelLoadAnimator()
            cancelScanAnimator()
            Handler(Looper.getMainLooper()).postDelayed({
                mBinding.blurView.visibility = View.GONE
                mBinding.loadLl.visibility = View.GONE
                showMessage(errorCode)
            }, 800)
        } else {
            loadImage(url)
        }
    }

    /**
     * Loads the result as a Bitmap into a custom target. Only onResourceReady fills bitmap and the
     * preview and completes the progress.
     */
    fun loadImage(imageUrl: String) {
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(
                object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        bitmap = resource
                        mBinding.imgPreview.setImageBitmap(resource)
                        showSaveComplete()
                    }

                    // The target is cleared only while the activity is not finishing.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        if (!isFinishing) {
                            Glide.with(this@LzpxfPictureActivity).clear(this)
                        }
                    }
                })
    }

    /**
     * Shared by the image-ready path and finishLoading. The 800 ms delay keeps the 100% state
     * visible before the loading layer is hidden.
     */
    fun showSaveComplete() {
        mBinding.loadProgressBar.setProgress(100)
        mBinding.loadProgressTv.text = String.format(getString(R.string.present_text), "100")
        cancelLoadAnimator()
        cancelScanAnimator()
        // hide the loading layer once the progress has been shown as complete
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding.blurView.visibility = View.GONE
            mBinding.loadLl.visibility = View.GONE
        }, 800)
    }

    /**
     * Starts only while blurView is GONE, so calls made while the layer is visible do not restart
     * the animators.
     */
    override fun initData() {
        if (mBinding.blurView.visibility == View.GONE) {
            mBinding.blurView.visibility = View.VISIBLE
            mBinding.loadLl.visibility = View.VISIBLE
            Glide.with(mBinding.loadIv.context)
                .load(compressPath)
                .into(mBinding.loadIv)

            // Decelerates from 0 to 99 over 5000 ms and never reaches 100 by itself. The final 100
            // is set only by showSaveComplete or the failure branch.
            loadAnimator = ObjectAnimator.ofInt(mBinding.loadProgressBar, "progress", 0, 99)
            loadAnimator?.duration = 5000
            loadAnimator?.interpolator = DecelerateInterpolator()  // 不规则速度，先快后慢
            loadAnimator?.addUpdateListener { animation ->
                val progress = animation.animatedValue as Int
                // The format receives the Int progress here; the completion paths pass the string
                // "100".
                mBinding.loadProgressTv.text = String.format(getString(R.string.present_text), progress)
            }
            loadAnimator?.start()

            // scan line moving over the image while it is processed
            mBinding.loadIv.post {
                scanAnimator = ObjectAnimator.ofFloat(
                    mBinding.scanIv,
                    "translationY",
                    0f,
                    mBinding.loadIv.height.toFloat()
                )
                scanAnimator?.repeatCount = ValueAnimator.INFINITE
                scanAnimator?.start()
            }
        }
    }

    /**
     * Completes the progress display the same way a loaded image does.
     */
    override fun finishLoading() {
        showSaveComplete()
    }

    override fun clearPreview() {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showProgress() {
        showLoadingDialog()
    }

    override fun hideProgress() {
        hideLoadingDialog()
    }

    override fun showError() {
    }

    /**
     * Null messages are ignored instead of being shown as a toast.
     */
    override fun showMessage(message: String?) {
        message ?: return
        ToastUtils.show(message)
    }

    fun cancelLoadAnimator() {
        loadAnimator?.cancel()
    }

    fun cancelScanAnimator() {
        scanAnimator?.cancel()
    }

    /**
     * Delivered on the main thread, so finishing here is run from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinish(event: PayFinishEvent) {
        finish()
    }

    /**
     * Ignores null or empty paths. Otherwise it requests a token with the path under "imageUrl"
     * and code "lzpxf".
     */
    override fun uploadImage(path: String?) {
        if (!TextUtils.isEmpty(path)) {
            imageUrl = path ?: ""
            val params = ArrayMap<String, Any>()
            params["imageUrl"] = imageUrl
            params["code"] = "lzpxf"
            (mPresenter as UploadPresenter).requestToken(params)
            if (TextUtils.isEmpty(firstImageUrl)) {
                firstImageUrl = imageUrl
            }
        }
    }

    /**
     * Same guard as the home button, but the dialog is given goHome = false.
     */
    override fun onBackPressed() {
        if (imageUrls.size > 1) {
            DialogUtils.showConfirmDialog(
                this,
                "提示",
                "还未保存，退出会丢失结果，您确定要退出吗？",
                "退出",
                "保存",
                CancelDialogListener(this, goHome = false)
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Full-screen mode with hidden bars is applied again on every resume. The cached user is
     * loaded from MMKV when absent. Whenever a user exists, the VIP pay-success dialog is shown,
     * and its callback offers login when the user has no phone.
     */
    override fun onResume() {
        super.onResume()
        val immersionBar = ImmersionBar.with(this)
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        immersionBar.fullScreen(true)
        immersionBar.init()

        if (AbTestHelper.cachedUser == null) {
            AbTestHelper.cachedUser = KvHolder.mmkv?.c(UserEntity::class.java)
        }
        val user = AbTestHelper.cachedUser
        if (user != null) {
            DialogUtils.showVipPaySuccessDialog(this, user) {
                if (user.phone.isNullOrEmpty()) {
                    OneClickLogin.showLoginDialog(1, this)
                }
            }
        }
    }

    override fun setWindowFlag() {
        super.setWindowFlag()
        // Android accepts window features only before content is added, so this must run ahead of
        // setting the content view.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        immersionBar.fullScreen(true)
        immersionBar.init()
    }

    /**
     * Cancels the upload and both animators so their callbacks stop updating this screen's views
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        (mPresenter as UploadPresenter).cancelUpload()
        cancelScanAnimator()
        cancelLoadAnimator()
    }

}
