/*
 * Lets the user place a cut-out person from a picked photo over a template's background and
 * foreground, then export the stack as one image. onCreateFollow reads the template ids and the
 * picked media from the intent, sizes the compose area to 3:4, starts the upload through
 * startCompose and fetches the template, whose first entry goes to setBackground. After an upload,
 * onImageUploaded sends the image URL with the code "image_seg" to the presenter and counts one
 * use. onPictureResult either loads the returned cut-out or shows an error and reopens the picker.
 * fileName and compressPath must be set before startCompose runs, and saveComposition reads the
 * bitmaps that setBackground and the image views leave on layoutCompose.
 */
package com.qb.camera.module.compose.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.DecelerateInterpolator

import androidx.collection.ArrayMap
import androidx.viewbinding.ViewBinding

import bean.ComposeResult
import bean.ComposeTemplate
import bean.PersonItem

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.qb.camera.App
import com.qb.camera.databinding.ActivityComposePictureBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.home.ui.ChoosePayActivity
import com.qb.camera.module.home.ui.MainActivity
import com.yimo.qbxja.R

import app.util.AbTestHelper
import app.util.KvHolder

import app.ui.repair.ComposeBackgroundTarget
import app.ui.repair.ComposeForegroundTarget
import app.ui.repair.ComposePictureExitCallback
import app.ui.repair.ComposePictureImageTarget

import contract.ComposeView

import event.FinishEvent
import event.RechooseEvent
import event.RefreshHomeEvent

import com.bumptech.glide.Glide

import image.ImageSaver

import app.camera.entity.TemplateCategoryEntity
import app.network.RetrofitClient
import app.network.applySchedulers
import app.network.toDataResult

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.camera.presenter.CompleteListener
import app.camera.presenter.UploadPresenter

import device.id.ToastUtils

import utils.ComposeLayer
import app.camera.DebugLog
import app.camera.DialogUtils
import app.camera.OneClickLogin

import java.util.ArrayList

/**
 * Acts as the ComposeView for UploadPresenter, so upload, loading and result callbacks from the
 * presenter arrive here.
 */
class ComposePictureActivity : BaseActivity(), ComposeView {

    /**
     * The template last passed to setBackground; it stays null until then, and onResume applies it
     * again whenever it is set.
     */
    private var composeData: ComposeTemplate? = null
    private var scanAnimator: ObjectAnimator? = null
    private var progressAnimator: ObjectAnimator? = null
    /**
     * Read from the intent, defaulting to empty, and sent with templateCategoryId to
     * listMakeTemplates.
     */
    private var templateId: String = ""
    private var templateCategoryId: String = ""
    private val personItems = ArrayList<PersonItem>()
    /**
     * URL of the most recent upload; it is passed on in the "imageUrl" entry of the segmentation
     * request map.
     */
    private var imageUrl: String = ""
    /**
     * Keeps only the first non-empty uploaded URL, because onImageUploaded assigns it only while
     * it is still empty.
     */
    private var cachedImageUrl: String = ""
    private var fileName: String = ""
    /**
     * Local path of the picked image. startCompose uploads only when it is non-empty, and
     * startLoading shows it as the preview.
     */
    private var compressPath: String = ""
    /**
     * Set to true when loading finishes or fails; nothing in this class sets it to false.
     */
    var progressDone: Boolean = true

    /**
     * Several methods cast mPresenter to UploadPresenter, so this must keep returning that type.
     */
    override fun createPresenter(): BasePresenter<*> {
        return UploadPresenter()
    }

    override fun onUploadStart() {
    }

    override fun showUploadLoading() {
        showLoadingDialog()
    }

    override fun onFailed(msg: String?) {
        msg?.let { ToastUtils.show(it) }
    }

    /**
     * Completes the progress bar and removes the loading overlay through finishLoading.
     */
    override fun onLoadFinished() {
        finishLoading()
    }

    override fun hideUploadLoading() {
        hideLoadingDialog()
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun showError() {
    }

    /**
     * Removes the title bar and hides the system bars for a full-screen editor; onResume applies
     * the same bar settings again.
     */
    override fun setWindowFlag() {
        //添加沉浸式
        super.setWindowFlag()
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); //无标题
        val immersionBar = ImmersionBar.with(this)
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        immersionBar.fullScreen(true)
        immersionBar.init()
    }

    /**
     * Closes this screen when any component posts a FinishEvent on the EventBus; the handler is
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinish(event: FinishEvent) {
        finish()
    }

    companion object {
        /**
         * Gives code outside the class access to the layout binding, cast to its concrete type.
         */
        fun bindingOf(activity: ComposePictureActivity) = getComposeBinding(activity)
        /**
         * This cast holds because getViewBinding inflates ActivityComposePictureBinding.
         */
        private fun getComposeBinding(activity: ComposePictureActivity) =
            activity.binding as ActivityComposePictureBinding
        fun exportFile(activity: ComposePictureActivity) = saveComposition(activity)
        /**
         * Renders the background, every person layer and the foreground into one bitmap, saves it
         * to the gallery and opens the result screen.
         */
        fun saveComposition(activity: ComposePictureActivity) {
            // Stops with a toast when no person has been added, so nothing is rendered or saved.
            if (getComposeBinding(activity).layoutCompose.isImageListEmpty()) {
                ToastUtils.show(
                    activity.getString(
                        R.string.edit_compose_no_select_person_feature_text
                    )
                )
                return
            }
            // Takes a snapshot of each image view's bitmap, position, rotation and size, in list
            // order, which is also the drawing order.
            val views = getComposeBinding(activity).layoutCompose.imageViews.map { imageView ->
                ComposeLayer(
                    imageView.currentBitmap,
                    imageView.finalXY,
                    imageView.currentRotation,
                    imageView.isReady,
                    imageView.bitmapWidth,
                    imageView.bitmapHeight
                )
            }
            val background = getComposeBinding(activity).layoutCompose.backgroundBitmap
            val foreground = getComposeBinding(activity).layoutCompose.foregroundBitmap
            val compositeBmp: Bitmap? = run {
                // Scales screen coordinates to the output width. For example, on a 720-pixel-wide
                // screen the ratio is 1.5, so a layer at (100, 200) is drawn at (150, 300).
                val ratio = 1080 * 1.0f / AbTestHelper.getScreenWidth()
                // The 1080x1440 output has the same 3:4 shape as the compose area set up in
                // onCreateFollow.
                val resultBmp = Bitmap.createBitmap(1080, 1440, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(resultBmp)
                // The background is drawn at the origin without scaling, so it appears at its
                // decoded pixel size.
                background?.let { canvas.drawBitmap(it, 0F, 0F, null) }
                views.forEach {
                    val matrix = Matrix()
                    // A mirrored layer gets a negative x scale to flip it horizontally. Scaling
                    // comes before rotation, and createBitmap fits the result into new bounds, so
                    // only the layer's point decides where it lands.
                    if (it.mirror) matrix.postScale(-ratio, ratio) else matrix.postScale(
                        ratio,
                        ratio
                    )
                    matrix.postRotate(it.rotate)
                    //根据原图bitmap和matrix创建新图片
                    val transformed =
                        Bitmap.createBitmap(it.image, 0, 0, it.image.width, it.image.height, matrix, true)
                    // The transformed bitmap's top-left corner is placed at the layer point
                    // multiplied by the same ratio.
                    canvas.drawBitmap(transformed, it.point.x * ratio, it.point.y * ratio, null)
                }
                // The foreground is drawn last, so it covers both the background and the people.
                foreground?.let { canvas.drawBitmap(it, 0F, 0F, null) }
                canvas.save()
                canvas.restore()
                resultBmp
            }
            // 把合成的图片保存到相册，得到uri
            val uri = if (compositeBmp != null) {
                ImageSaver.saveToGallery(
                    compositeBmp,
                    activity,
                    "QB_IMG_" + System.currentTimeMillis() + ".jpg")
            } else null
            // On failure the screen stays open. On success the home screen is told to refresh, the
            // result screen gets the uri with file type 1, and this activity closes.
            if (uri == null) {
                ToastUtils.show("保存相册失败")
            } else {
                //通知主页更新
                EventBus.getDefault().post(RefreshHomeEvent())
                val intent = Intent(
                    activity,
                    SavePictureResultActivity::class.java
                )
                intent.putExtra("result_uri", uri)
                intent.putExtra("result_file_type", 1)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateFollow(savedInstanceState: Bundle?) {
        templateId = intent.getStringExtra("templateId") ?: ""
        templateCategoryId = intent.getStringExtra("templateCategoryId") ?: ""

        // 处理选中的头像
        val result: LocalMedia? = intent.getParcelableExtra("imageMedia")
        result?.let { media ->
            // 判断当前media中的宽高是否为0
            if ((media.width == 0 || media.height == 0) && PictureMimeType.isHasImage(media.mimeType)) {
                val imageSize = MediaUtils.getImageSize(
                    App.instance,
                    media
                        .path
                )
                media.width = imageSize.width
                media.height = imageSize.height
            }
            // 文件名
            DebugLog.debug("文件名: " + media.fileName);
            // 是否压缩
            DebugLog.debug("是否压缩:" + media.isCompressed);
            DebugLog.debug("压缩:" + media.getCompressPath());
            // 初始路径
            DebugLog.debug("初始路径:" + media.getPath());
            // 绝对路径
            DebugLog.debug("绝对路径:" + media.getRealPath());
            // 是否开启原图
            DebugLog.debug("是否开启原图:" + media.isOriginal());
            // 原图路径
            DebugLog.debug("原图路径:" + media.getOriginalPath());
            // 沙盒路径
            DebugLog.debug("沙盒路径:" + media.getSandboxPath());
            // 原始宽高
            DebugLog.debug("原始宽高: " + media.getWidth() + "x" + media.getHeight());
            // 文件大小
            DebugLog.debug("文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));

            // Stored so that startCompose, called further down, can upload this file.
            fileName = media.fileName
            compressPath = media.compressPath ?: ""
        }

        // Picks a different photo through startAgain instead of reusing the current one.
        getComposeBinding(this).tvAddPerson.setOnClickListener {
            startAgain()
        }
        // Runs the entitlement check and upload again; startCompose shows this button when the
        // check fails.
        getComposeBinding(this).imgCenterAddPerson.setOnClickListener {
            startCompose()
        }
        getComposeBinding(this).ivBack.setOnClickListener {
            onBackPressed()
        }
        // Both save controls run the same export.
        AbTestHelper.setClickAction(getComposeBinding(this).saveTv) {
            saveComposition(this)
        }
        AbTestHelper.setClickAction(getComposeBinding(this).saveBtn) {
            saveComposition(this)
        }
        // Passing false skips the show-once flag, so the guide appears every time it is requested
        // here.
        AbTestHelper.setClickAction(getComposeBinding(this).imgComposeHelp) {
            showHelp(false)
        }

        // If people are placed, the user must confirm before leaving; otherwise the main screen
        // opens directly.
        AbTestHelper.setClickAction(getComposeBinding(this).backHomeIv) {
            if (!getComposeBinding(this).layoutCompose.isImageListEmpty()) {
                DialogUtils.showConfirmDialog(
                    this,
                    "提示",
                    "还未保存，退出会丢失结果，您确定要退出吗？",
                    "退出",
                    "保存",
                    ComposePictureExitCallback(this, true)
                )
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }

        // 比例 3：4
        val imageHeight = AbTestHelper.getScreenWidth() * 4 / 3
        getComposeBinding(this).layoutCompose.layoutParams.width = AbTestHelper.getScreenWidth()
        getComposeBinding(this).layoutCompose.layoutParams.height = imageHeight
        getComposeBinding(this).layoutCompose.requestLayout()
        getComposeBinding(this).layoutHelpShade.layoutParams.width = AbTestHelper.getScreenWidth()
        getComposeBinding(this).layoutHelpShade.layoutParams.height = imageHeight
        getComposeBinding(this).layoutHelpShade.requestLayout()

        // The upload starts before the template request, and the two run independently of each
        // other.
        startCompose()

        //获取模板详情数据
        RetrofitClient.SingletonHolder.instance.api
            .listMakeTemplates(templateId, templateCategoryId)
            .applySchedulers()
            .subscribe(toDataResult<List<TemplateCategoryEntity>> { data, _ ->
                data?.firstOrNull()?.templateList?.firstOrNull()?.let { setBackground(it) }
            })
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityComposePictureBinding.inflate(layoutInflater)
    }

    /**
     * Request code 256 matches the picker launched by startAgain, so only that result is handled
     * here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 256 && resultCode == RESULT_OK) {
            Log.i(
                "jsmith",
                "binding.layoutCompose before child count " + getComposeBinding(this).layoutCompose.childCount
            )
            // Handles the new photo the same way as onCreateFollow, then starts the upload right
            // away.
            val result: LocalMedia? = data?.getParcelableExtra("imageMedia")
            result?.let { media ->
                // 判断当前media中的宽高是否为0
                if ((media.width == 0 || media.height == 0) && PictureMimeType.isHasImage(media.mimeType)) {
                    val imageSize = MediaUtils.getImageSize(
                        App.instance,
                        media
                            .path
                    )
                    media.width = imageSize.width
                    media.height = imageSize.height
                }
                DebugLog.debug("文件名: " + media.fileName);
                DebugLog.debug("是否压缩:" + media.isCompressed);
                DebugLog.debug("压缩:" + media.getCompressPath());
                DebugLog.debug("初始路径:" + media.getPath());
                DebugLog.debug("绝对路径:" + media.getRealPath());
                DebugLog.debug("是否开启原图:" + media.isOriginal());
                DebugLog.debug("原图路径:" + media.getOriginalPath());
                DebugLog.debug("沙盒路径:" + media.getSandboxPath());
                DebugLog.debug("原始宽高: " + media.getWidth() + "x" + media.getHeight());
                DebugLog.debug("文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));

                fileName = media.fileName
                compressPath = media.compressPath ?: ""
                startCompose()
            }
        }
    }

    /**
     * Asks for confirmation when unsaved people exist. The callback gets false here and true from
     * the home button.
     */
    override fun onBackPressed() {
        if (!getComposeBinding(this).layoutCompose.isImageListEmpty()) {
            DialogUtils.showConfirmDialog(
                this,
                "提示",
                "还未保存，退出会丢失结果，您确定要退出吗？",
                "退出",
                "保存",
                ComposePictureExitCallback(this, false)
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Applies the template background again each time the screen returns, which reloads remote
     * images through Glide.
     */
    override fun onResume() {
        super.onResume()
        val immersionBar = ImmersionBar.with(this)
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        immersionBar.fullScreen(true)
        immersionBar.init()
        composeData?.let {
            setBackground(it)
        }

        // Loads the cached user from the key-value store once and keeps it in AbTestHelper for
        // later calls.
        if (AbTestHelper.cachedUser == null) {
            AbTestHelper.cachedUser =
                KvHolder.mmkv?.c(UserEntity::class.java) as UserEntity?
        }
        val entity = AbTestHelper.cachedUser
        if (entity != null) {
            // Shows the VIP dialog whenever a cached user exists. When it closes, the login dialog
            // follows if the user has no phone number.
            DialogUtils.showVipPaySuccessDialog(
                this,
                entity
            ) {
                if (entity.phone.isNullOrEmpty()) {
                    OneClickLogin.showLoginDialog(
                        1,
                        this
                    )
                }
            }
        }
    }

    private fun cancelProgressAnimator() {
        progressAnimator?.cancel()
    }

    /**
     * Cancels any upload still running and both animators, so nothing keeps running after this
     * screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        (mPresenter as UploadPresenter).cancelUpload()
        cancelScanAnimator()
        cancelProgressAnimator()
    }

    private fun cancelScanAnimator() {
        scanAnimator?.cancel()
    }

    /**
     * Uploads only for premium users who accepted the privacy terms, or when an "image_seg" trial
     * use is available; otherwise it shows the add button and opens the payment screen with from =
     * 2.
     */
    fun startCompose() {
        if ((AbTestHelper.privacyAgreed && AbTestHelper.isPremiumUser()) || AbTestHelper.canUseTrialFunction("image_seg")) {
            // With no compressPath nothing is uploaded, for example when the intent carried no
            // media.
            if (compressPath.isNotEmpty()) {
                (mPresenter as UploadPresenter).uploadFile(this, fileName, compressPath)
            }
        } else {
            getComposeBinding(this).imgCenterAddPerson.visibility = View.VISIBLE
            startActivity(Intent(this, ChoosePayActivity::class.java)
                .apply {
                    putExtra("from", 2)
                })
        }
    }

    /**
     * Hides the loading and error overlays, announces a re-pick with RechooseEvent and opens the
     * picker in "again" mode for request 256.
     */
    private fun startAgain() {
        getComposeBinding(this).blurView.visibility = View.GONE
        getComposeBinding(this).loadError.visibility = View.GONE
        EventBus.getDefault().post(RechooseEvent())
        startActivityForResult(
            Intent(
                this,
                ChoosePictureActivity::class.java
            ).apply {
                putExtra("function", "again")
            }, 256
        )
    }

    fun finishProgress() = finishLoading()

    /**
     * Sets the progress to 100 and stops both animations. After 800 ms it hides the overlay and
     * offers the first-run guide.
     */
    private fun finishLoading() {
        getComposeBinding(this).loadProgressBar.progress = 100
        getComposeBinding(this).loadProgressTv.text = String.format(
            getString(R.string.present_text), "100"
        )
        cancelProgressAnimator()
        cancelScanAnimator()
        this.progressDone = true
        Handler(Looper.getMainLooper()).postDelayed(
            {
                getComposeBinding(this).blurView.visibility = View.GONE
                getComposeBinding(this).loadLl.visibility = View.GONE
                showHelp(true)
            }, 800
        )
    }

    /**
     * With firstTime true, the guide is shown only if the COMPOSE_FIRST_HELP flag is unset, and
     * the flag is stored before showing it.
     */
    fun showHelp(firstTime: Boolean) {
        // 自动弹出的引导只显示一次
        if (firstTime) {
            if (KvHolder.getBoolean("COMPOSE_FIRST_HELP")) {
                return
            }
            KvHolder.put("COMPOSE_FIRST_HELP", true)
        }
        getComposeBinding(this).layoutCompose.mLayoutOperate.showGuide()
    }

    /**
     * Runs only while the overlay is hidden, so repeated calls do not restart animations that are
     * already running.
     */
    override fun startLoading() {
        if (getComposeBinding(this).blurView.visibility == View.GONE) {
            getComposeBinding(this).blurView.visibility = View.VISIBLE
            getComposeBinding(this).loadLl.visibility = View.VISIBLE
            Glide.with(getComposeBinding(this).loadIv.context).load(compressPath)
                .into(getComposeBinding(this).loadIv)
            // 初始化进度条动画（默认加载到99%）
            progressAnimator = ObjectAnimator.ofInt(
                getComposeBinding(this).loadProgressBar, "progress", 0, 99
            ).apply {
                duration = 5000 // 加载到99%的时长
                interpolator = DecelerateInterpolator() // 先快后慢的插值器
                addUpdateListener { valueAnimator ->
                    val progress = valueAnimator.animatedValue as Int
                    getComposeBinding(this@ComposePictureActivity).loadProgressTv.text = String.format(
                        getString(R.string.present_text), progress.toString()
                    )
                }
            }
            progressAnimator?.start()

            // 等图片布局完成后再开始扫描动画
            getComposeBinding(this).loadIv.post {
                scanAnimator = ObjectAnimator.ofFloat(
                    getComposeBinding(this).scanIv,
                    "translationY",
                    0f,
                    getComposeBinding(this).loadIv.height.toFloat()
                ).apply {
                    duration = 2000
                    repeatCount = ValueAnimator.INFINITE
                }
                scanAnimator?.start()
            }
        }
    }

    /**
     * Stores the template, then sets the background and foreground bitmaps that saveComposition
     * later draws.
     */
    fun setBackground(data: ComposeTemplate) {
        composeData = data
        getComposeBinding(this).layoutCompose.let { composeLayout ->
            // 处理背景
            val bgImageUrl = data.backImage
            val fgImageUrl = data.frontImage
            Log.i(composeLayout.TAG, "setGround $bgImageUrl $fgImageUrl")
            // With no background URL, a white drawable is decoded right away and set both on the
            // view and as backgroundBitmap for the export.
            if (bgImageUrl.isEmpty()) {
                // 没有背景图，则使用白色背景
                val whiteBg =
                    BitmapFactory.decodeResource(
                        composeLayout.resources,
                        R.drawable.ic_compose_white_bg
                    )
                composeLayout.backgroundBitmap = whiteBg
                composeLayout.mImgBackground.setImageBitmap(whiteBg)
            } else {
                Glide.with(composeLayout.context).asBitmap().load(bgImageUrl)
                    .into(ComposeBackgroundTarget(composeLayout))
            }
            // 处理前景
            if (fgImageUrl.isEmpty()) {
                composeLayout.foregroundBitmap = null
                composeLayout.mImgForeground.setImageBitmap(null)
            } else {
                Glide.with(composeLayout.context).asBitmap().load(fgImageUrl)
                    .into(ComposeForegroundTarget(composeLayout))
            }
        }
    }

    /**
     * A non-empty imageUrl means segmentation worked, and the image is loaded into the layout; a
     * null result or an empty URL takes the error path.
     */
    override fun onPictureResult(result: ComposeResult?) {
        result?.imageUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            // 抠图成功，加载结果图片并显示出来
            Glide.with(this).asBitmap().load(url)
                .into(ComposePictureImageTarget(this))
        } ?: run {
            // 出问题拉~
            val errorCode: String = result?.errorCode ?: ""
            getComposeBinding(this).loadProgressBar.progress = 100
            getComposeBinding(this).loadProgressTv.text = String.format(
                getString(R.string.present_text), "100"
            )
            cancelProgressAnimator()
            cancelScanAnimator()
            this.progressDone = true
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    // Skips the toast and the re-pick if the activity finished during the 800 ms
                    // delay.
                    if (isFinishing || isDestroyed) {
                        return@postDelayed
                    }
                    when (errorCode) {
                        "behaviorDetect" -> ToastUtils.show("行为不规范")
                        "objectFace" -> ToastUtils.show("请选择正脸图")
                        "personTooSmall" -> ToastUtils.show("人物身高过小")
                        "illegalWords" -> ToastUtils.show("存在违禁词汇")
                        "objectBlur" -> ToastUtils.show("照片模糊，请重开照片")
                        "illegalMessage" -> ToastUtils.show("请上传多个清晰的个人正脸图以获得更好的效果")
                        else -> ToastUtils.show("合成失败")
                    }
                    // After any failure the picker opens again so the user can choose another
                    // photo.
                    startAgain()
                }, 800
            )
        }
    }

    /**
     * Ignores empty URLs. Otherwise it requests segmentation with the uploaded URL and the
     * "image_seg" code.
     */
    override fun onImageUploaded(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            imageUrl = url ?: ""
            val map = ArrayMap<String, Any>()
            map["imageUrl"] = imageUrl
            map["code"] = "image_seg"
            (mPresenter as UploadPresenter).requestToken(map)
            // 更新使用次数
            val userInfo = AbTestHelper.getUserEntity()
            // Counts one use only for non-premium users with stored user info. The local counter
            // also goes up, for example from 2 to 3, a missing key counts as 0, and nothing
            // changes if counter is null.
            if (userInfo != null && !AbTestHelper.isPremiumUser()) {
                (mPresenter as UploadPresenter).model.addUsage("image_seg", CompleteListener(mPresenter as UploadPresenter))
                val counterImageSeg = userInfo.counter?.get("image_seg") ?: 0
                userInfo.counter?.put("image_seg", counterImageSeg + 1)
            }
            if (TextUtils.isEmpty(cachedImageUrl)) {
                cachedImageUrl = imageUrl
            }
        }
    }
}
