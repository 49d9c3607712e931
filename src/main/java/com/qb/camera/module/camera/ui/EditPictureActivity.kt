/*
 * Runs a picture-editing screen. A local picture or a sample entity is shown first, then the
 * camera configuration is read from the MMKV cache or fetched through UploadPresenter and turned
 * into stacked FeatureSelectView panels. Taps in a panel go through ContentItemClickListener,
 * which reuses a cached result URL, simulates progress for samples, or asks the presenter to make
 * an image from the uploaded URL. Results come back in showConfig, which pushes onto imageHistory
 * and imageUrlMap, loads the image through Glide into bitmap and the preview, and refreshes the
 * undo and save buttons. canOperate blocks new taps from the start of processing until
 * finishProgress runs.
 */
package com.qb.camera.module.camera.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.collection.ArrayMap
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.MediaUtils
import com.qb.camera.App
import com.qb.camera.databinding.ActivityEditPictureBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.home.ui.ChoosePayActivity
import com.qb.camera.module.home.ui.MainActivity
import com.qb.camera.widget.FeatureSelectView
import com.yimo.qbxja.R
import com.zs.easy.imgcompress.EasyImgCompress
import app.util.AbTestHelper
import app.util.KvHolder
import app.home.model.ConfigVersionEntity as ConfigVersion
import app.upload.view.UploadView
import app.camera.entity.CategoryEntity
import app.camera.entity.CameraConfig
import entity.DemoEntity
import app.camera.entity.EditResultEntity
import app.camera.entity.IconDescEntity
import app.pay.event.PayProcessingEvent
import app.pay.event.PayRefundEvent
import event.PictureSavedEvent
import com.bumptech.glide.Glide
import image.ImageSaver
import app.ui.touch.EditCompressCallback as CompressCallback
import app.ui.touch.EditExitListener as ExitDialogListener
import app.ui.touch.EditPictureTouchListener as PreviewTouchListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.camera.presenter.DataListener as ConfigVersionCallback
import app.camera.presenter.UploadPresenter
import app.camera.presenter.ResultListener as MakeImageCallback
import app.camera.presenter.CompleteListener as UsageCallback
import config.CompressConfig
import device.id.ToastUtils
import app.camera.DialogUtils
import app.camera.JsonUtils
import app.camera.PicCompressListener
import app.camera.TrackingManager
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Random

/**
 * Screen state lives in public fields so that ContentItemClickListener and the touch, exit and
 * compress helpers can read and change it directly.
 */
class EditPictureActivity : BaseActivity(), UploadView {
    /**
     * Last image decoded by showItemImage; onSave writes it to the gallery and the remote path in
     * ContentItemClickListener writes it to a JPEG file.
     */
    var bitmap: Bitmap? = null
    var demoEntity: DemoEntity? = null
    /**
     * Created by the sample flow to post a delayed finishProgress; onDestroy removes its pending
     * callbacks.
     */
    var handler: Handler? = null
    var progressAnimator: ObjectAnimator? = null
    var scanAnimator: ObjectAnimator? = null
    /**
     * Set on each processing tap from ContentItemClickListener; when true, showUploading and
     * hideUploading skip the dialog, showUrl records usage at once and startProcessing uploads the
     * saved file.
     */
    var useRemoteConfig = false
    /**
     * Set by showConfig in remote mode and cleared when a closable panel closes; decides whether a
     * remote tap writes and compresses a new file or calls recordUsage straight away.
     */
    var hasMadeResult = false
    /**
     * Taken from the intent; any value other than DEFAULT_FROM turns on the dataLoaded gating and
     * changes the making_path tracking value.
     */
    var from = DEFAULT_FROM
    var featureSelectView: FeatureSelectView? = null
    var localPath = ""
    var fileName = ""
    var imageUrl = ""
    var initialImageUrl = ""
    /**
     * Maps an option code to its result URL so a repeated tap is served without new processing;
     * "yt" holds the source image and keys containing "mhzp" are dropped when a panel closes.
     */
    val imageUrlMap = ArrayMap<String, String?>()
    /**
     * Stack of shown image URLs whose first entry is the source image once any result exists, so
     * undo and save need more than one entry.
     */
    val imageHistory = ArrayList<String>()
    var categoryCode = ""
    var selectedCode = ""
    var functionCode = ""
    /**
     * Cleared when a processing tap starts and set again only by finishProgress, so taps are
     * ignored while a result is being produced.
     */
    var canOperate = true
    var tempFileName = ""
    var savedFileName = ""
    var functionName = ""
    var functionTitle = ""

    /**
     * Sends the current imageUrl and the option code to model.makeImage, showing the processing
     * overlay first; the result reaches showConfig through MakeImageCallback. Nothing is requested
     * once the presenter has lost its view. For "mhzp" a signed-in user who is not premium also
     * has the use reported through addUsage and counted locally.
     */
    fun recordUsage(code: String) {
        val params = ArrayMap<String, Any>()
        params["imageUrl"] = imageUrl
        params["code"] = code
        val presenter = mPresenter as UploadPresenter
        if (presenter.view != null) {
            presenter.view?.showProcessing()
            presenter.model.makeImage(params, MakeImageCallback(presenter))
        }
        if ("mhzp" == functionCode) {
            val key = functionCode
            val user = AbTestHelper.getUserEntity()
            if (user != null && !AbTestHelper.isPremiumUser()) {
                val usagePresenter = mPresenter as UploadPresenter
                if (usagePresenter.view != null) {
                    usagePresenter.model.addUsage(key, UsageCallback(usagePresenter))
                }
                // Count the use locally as well
                val count = user.counter?.get(key) ?: 0
                user.counter?.put(key, count + 1)
            }
        }
    }

    /**
     * With forced false a non-empty cached JSON under "CAMERA_CONFIG_KEY" is parsed and shown
     * directly; an empty cache or forced true fetches it with loadCameraConfig. The loading state
     * is shown first and nothing runs once the presenter has no view.
     */
    fun loadConfig(forced: Boolean) {
        val presenter = mPresenter as UploadPresenter
        if (presenter.view != null) {
            presenter.view?.showLoading()
            if (!forced) {
                val configJson = KvHolder.mmkv?.decodeString("CAMERA_CONFIG_KEY") ?: ""
                if (!TextUtils.isEmpty(configJson)) {
                    presenter.view?.showCameraConfig(JsonUtils.fromJson(configJson, CameraConfig::class.java))
                    presenter.view?.hideLoading()
                } else {
                    presenter.loadCameraConfig()
                }
            } else {
                presenter.loadCameraConfig()
            }
        }
    }

    /**
     * In non-remote mode only a local picture, with no sample entity and a non-empty path, is
     * uploaded; the uploaded URL then arrives in showUrl. In remote mode the saved and temporary
     * file names are uploaded instead.
     */
    fun startProcessing() {
        if (!useRemoteConfig) {
            if (demoEntity == null && localPath.isNotEmpty()) {
                (mPresenter as UploadPresenter).uploadFile(this, fileName, localPath)
            }
        } else {
            (mPresenter as UploadPresenter).uploadFile(this, savedFileName, tempFileName)
        }
    }

    /**
     * Jumps the bar and label to 100, stops both animators and reopens taps, then hides the
     * overlay 800 ms later so the full bar is seen briefly.
     */
    fun finishProgress() {
        val binding = binding as ActivityEditPictureBinding
        binding.loadProgressBar.progress = 100
        binding.loadProgressTv.text = String.format(getString(R.string.present_text), "100")
        progressAnimator?.cancel()
        scanAnimator?.cancel()
        canOperate = true
        Handler(Looper.getMainLooper()).postDelayed({
            binding.blurView.visibility = View.GONE
            binding.loadLl.visibility = View.GONE
        }, 800)
    }

    /**
     * Puts a synthetic "yt" category first, whose single child carries the source image (the
     * sample URL when a sample is set, else localPath), and then all given children; three
     * children give four entries with "yt" at index 0.
     */
    fun buildListWithOriginal(children: ArrayList<CategoryEntity>): ArrayList<CategoryEntity> {
        val list = ArrayList<CategoryEntity>()
        val subList = ArrayList<CategoryEntity>()
        val url = if (demoEntity == null) localPath else demoEntity!!.imageUrl
        subList.add(
            CategoryEntity(
                IconDescEntity("", ""), ArrayList(), "yt", "", url,
                false, false, "yt", false, "原图", ""
            )
        )
        list.add(
            CategoryEntity(
                IconDescEntity("", ""), subList, "yt", "", "",
                false, false, "yt", false, "原图", ""
            )
        )
        list.addAll(children)
        return list
    }

    /**
     * Same "yt" header as buildListWithOriginal, followed by the single given category, so the
     * list always has exactly two entries.
     */
    fun buildOriginalList(category: CategoryEntity): ArrayList<CategoryEntity> {
        val list = ArrayList<CategoryEntity>()
        val subList = ArrayList<CategoryEntity>()
        val url = if (demoEntity == null) localPath else demoEntity!!.imageUrl
        subList.add(
            CategoryEntity(
                IconDescEntity("", ""), ArrayList(), "yt", "", url,
                false, false, "yt", false, "原图", ""
            )
        )
        list.add(
            CategoryEntity(
                IconDescEntity("", ""), subList, "yt", "", "",
                false, false, "yt", false, "原图", ""
            )
        )
        list.add(category)
        return list
    }

    /**
     * Shows undo and save as enabled only when imageHistory holds a result beyond the source
     * image.
     */
    fun updateButtonStates() {
        val binding = binding as ActivityEditPictureBinding
        // Without a result to undo, reset the selection and disable undo and save
        if (imageHistory.isEmpty() || imageHistory.size <= 1) {
            // Walks the panels from the topmost down and resets only the first FeatureSelectView
            // found, which is the top panel, to selection 0.
            for (i in binding.featureSelectFl.childCount - 1 downTo 0) {
                val v = binding.featureSelectFl.getChildAt(i)
                if (v is FeatureSelectView) {
                    v.contentSelection = 0
                    break
                }
            }
            binding.repealBtn.setImageResource(R.drawable.ic_repeal_disable)
            binding.saveBtn.setImageResource(R.drawable.ic_save_disable)
            return
        }
        binding.repealBtn.setImageResource(R.drawable.ic_repeal_enable)
        // Enable save after at least one effect applied
        binding.saveBtn.setImageResource(R.drawable.ic_save_enable)
    }

    /**
     * Pops the newest result and shows the one below it, so [src, a, b] becomes [src, a] and a is
     * displayed; the repeal button checks for more than one entry first, so the source image is
     * never removed.
     */
    private fun onUndo() {
        imageHistory.removeAt(imageHistory.size - 1)
        showItemImage(imageHistory[imageHistory.size - 1])
    }

    /**
     * Requires at least one result, saves the current bitmap under a timestamped name, and posts
     * PictureSavedEvent whether or not saving worked. A null uri, also produced when no bitmap was
     * loaded, shows a toast and keeps the screen; otherwise the result screen opens with the uri
     * and file type 1 and this one finishes.
     */
    fun onSave() {
        if (imageHistory.isEmpty() || imageHistory.size <= 1) {
            ToastUtils.show(getString(R.string.edit_picture_no_select_feature_text))
            return
        }
        // Persist the final image to the gallery and open the confirmation screen
        val uri: Uri? = bitmap?.let {
            ImageSaver.saveToGallery(it, this, "QB_IMG_" + System.currentTimeMillis() + ".jpg")
        }
        EventBus.getDefault().post(PictureSavedEvent())
        if (uri == null) {
            ToastUtils.show("保存相册失败")
        } else {
            val intent = Intent(this, SavePictureResultActivity::class.java)
            intent.putExtra("result_uri", uri)
            intent.putExtra("result_file_type", 1)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Creates a new panel, stacks it on top of featureSelectFl and makes it featureSelectView.
     * dataLoaded is set when the screen came from a non-default entry and the user lacks privacy
     * consent or premium; for "mhzp" this also needs the trial to be unavailable. A close handler
     * with slide-out animation is installed only when animate is true.
     */
    fun showFeatureSelect(
        title: String,
        list: ArrayList<CategoryEntity>,
        showClose: Boolean,
        animate: Boolean,
        locked: Boolean
    ) {
        TrackingManager.trackEvent("making_function_show")
        val view = FeatureSelectView(this@EditPictureActivity)
        featureSelectView = view
        if (showClose) {
            view.closeView?.visibility = View.VISIBLE
        } else {
            view.closeView?.visibility = View.GONE
        }
        view.setData(title, list)
        if (AbTestHelper.getUserEntity() == null) {
            KvHolder.mmkv?.c(UserEntity::class.java)
        }
        if (from != DEFAULT_FROM && (!AbTestHelper.privacyAgreed || !AbTestHelper.isPremiumUser()) &&
            (if ("mhzp" == functionCode) !AbTestHelper.canUseTrialFunction(functionCode) else true)
        ) {
            view.dataLoaded = true
        }
        view.setOnContentItemClickListener(
            ContentItemClickListener(this@EditPictureActivity, view, title)
        )
        if (animate) {
            val anim = AnimationUtils.loadAnimation(this@EditPictureActivity, R.anim.push_bottom_in)
            view.startAnimation(anim)
            view.setOnCloseClickListener(object : FeatureSelectView.OnCloseClickListener {
                // Removes this panel, points featureSelectView at the new top panel, or null when
                // none is left or the top view is not a panel, clears hasMadeResult and forgets
                // cached "mhzp" results so they are made again.
                override fun onCloseClick(v: FeatureSelectView) {
                    val anim = AnimationUtils.loadAnimation(this@EditPictureActivity, R.anim.push_bottom_out)
                    view.startAnimation(anim)
                    (binding as ActivityEditPictureBinding).featureSelectFl.removeView(v)
                    featureSelectView = (binding as ActivityEditPictureBinding).featureSelectFl.let { it.getChildAt(it.childCount - 1) as? FeatureSelectView }
                    hasMadeResult = false
                    // Removing through the iterator keeps the key set valid while it is being
                    // traversed.
                    val iterator: MutableIterator<String> = imageUrlMap.keys.iterator()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        if (key.contains("mhzp")) {
                            iterator.remove()
                        }
                    }
                }
            })
        }
        view.setOnMakePhotoClickListener(MakePhotoClickListener())
        (binding as ActivityEditPictureBinding).featureSelectFl.addView(view)
    }

    /**
     * Loads the URL as a bitmap asynchronously; success stores it in bitmap and the preview, and
     * both success and failure call finishProgress so the overlay and canOperate are released
     * either way.
     */
    fun showItemImage(url: String?) {
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmap = resource
                (binding as ActivityEditPictureBinding).previewIv.setImageBitmap(resource)
                finishProgress()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                finishProgress()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                if (!isFinishing) {
                    Glide.with(this@EditPictureActivity).clear(this)
                }
            }
        })
    }

    /**
     * Applies to the current top panel the same dataLoaded rule that showFeatureSelect applies to
     * a new panel.
     */
    override fun showCompleted() {
        if (AbTestHelper.getUserEntity() == null) {
            KvHolder.mmkv?.c(UserEntity::class.java)
        }
        if (from != DEFAULT_FROM && (!AbTestHelper.privacyAgreed || !AbTestHelper.isPremiumUser()) &&
            (if ("mhzp" == functionCode) !AbTestHelper.canUseTrialFunction(functionCode) else true)
        ) {
            featureSelectView?.dataLoaded = true
        }
    }

    /**
     * With an unsaved result in imageHistory a confirmation dialog appears, with false telling
     * ExitDialogListener not to go home; otherwise the normal back action runs.
     */
    override fun onBackPressed() {
        if (imageHistory.size > 1) {
            DialogUtils.showConfirmDialog(
                this,
                "提示",
                "还未保存，退出会丢失结果，您确定要退出吗？",
                "退出",
                "保存",
                ExitDialogListener(this, false)
            )
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateFollow(savedInstanceState: Bundle?) {
        TrackingManager.trackEvent("making_page")
        categoryCode = intent.getStringExtra("categoryCode").orEmpty()
        functionCode = categoryCode
        val imageMedia = intent.getParcelableExtra<LocalMedia>("imageMedia")
        if (imageMedia != null) {
            if ((imageMedia.getWidth() == 0 || imageMedia.getHeight() == 0) &&
                PictureMimeType.isHasImage(imageMedia.getMimeType())
            ) {
                val imageSize = MediaUtils.getImageSize(App.instance, imageMedia.getPath())
                imageMedia.setWidth(imageSize.getWidth())
                imageMedia.setHeight(imageSize.getHeight())
            }
            showItemImage(imageMedia.getCompressPath())

            fileName = imageMedia.getFileName()
            localPath = imageMedia.getCompressPath().orEmpty()
        }
        val demoEntity = intent.getSerializableExtra("demoEntity")
        if (demoEntity != null) {
            this.demoEntity = demoEntity as DemoEntity
            showItemImage(this.demoEntity!!.imageUrl)
        }
        from = intent.getIntExtra("from", DEFAULT_FROM)
        startProcessing()
        // With a cached config only its version is checked, otherwise the config is loaded
        val configJson = KvHolder.mmkv?.decodeString("CAMERA_CONFIG_KEY").orEmpty()
        if (!TextUtils.isEmpty(configJson)) {
            val presenter = mPresenter as UploadPresenter
            if (presenter.view != null) {
                presenter.model.getConfigVersion(ConfigVersionCallback(presenter))
            }
        } else {
            loadConfig(true)
        }
        val binding = binding as ActivityEditPictureBinding
        AbTestHelper.setClickAction(binding.backIv) {
            onBackPressed()
        }
        // Same exit dialog as onBackPressed with true for going home; with no unsaved result
        // MainActivity opens directly.
        AbTestHelper.setClickAction(binding.backHomeIv) {
            if (imageHistory.size > 1) {
                DialogUtils.showConfirmDialog(
                    this@EditPictureActivity,
                    "提示",
                    "还未保存，退出会丢失结果，您确定要退出吗？",
                    "退出",
                    "保存",
                    ExitDialogListener(this@EditPictureActivity, true)
                )
            } else {
                startActivity(Intent(this@EditPictureActivity, MainActivity::class.java))
            }
        }
        AbTestHelper.setClickAction(binding.saveTv) {
            onSave()
        }
        // Does nothing until a result exists, so undo can never remove the source image.
        binding.repealBtn.setOnClickListener {
            if (imageHistory.isEmpty() || imageHistory.size <= 1) {
                return@setOnClickListener
            }
            onUndo()
            updateButtonStates()
        }
        // The save button waits for canOperate, while saveTv at the top saves even during
        // processing.
        AbTestHelper.setClickAction(binding.saveBtn) {
            if (canOperate) {
                onSave()
            }
        }
        binding.showOriginalIv.setOnTouchListener(PreviewTouchListener(this))
    }

    /**
     * With a category code the matching top-level child becomes the first panel; if its first
     * child has children, those are listed after "yt", else "yt" is followed by the category
     * itself. With no match no panel is shown. With no code the whole config root is offered. The
     * source image is stored under "yt" in either case, and a null config shows the empty state.
     */
    override fun showCameraConfig(item: CameraConfig?) {
        val binding = binding as ActivityEditPictureBinding
        if (item != null) {
            binding.editPicMsv.showContent()
            if (!TextUtils.isEmpty(categoryCode)) {
                for (c in item.config.children) {
                    if (c.code == categoryCode) {
                        val list = if ((c.children.isNotEmpty() && c.children[0].children.isNotEmpty())) {
                            buildListWithOriginal(c.children)
                        } else {
                            buildOriginalList(c)
                        }
                        showFeatureSelect(c.title, list, false, false, false)
                        break
                    }
                }
            } else {
                showFeatureSelect("选择功能", buildOriginalList(item.config), false, false, false)
            }
            if (demoEntity != null) {
                imageUrlMap["yt"] = demoEntity!!.imageUrl
            } else {
                imageUrlMap["yt"] = localPath
            }
        } else {
            binding.editPicMsv.showEmpty()
        }
    }

    override fun showLoading() {
        (binding as ActivityEditPictureBinding).editPicMsv.showLoading()
    }

    override fun hideLoading() {
    }

    /**
     * The blocking dialog appears only in non-remote mode.
     */
    override fun showUploading() {
        if (!useRemoteConfig) {
            showLoadingDialog()
        }
    }

    /**
     * Runs only while the overlay is hidden, so repeated calls do not restart the animations. The
     * bar eases from 0 to 99 over 5 s and never reaches 100 on its own; only finishProgress sets
     * 100.
     */
    override fun showProcessing() {
        val binding = binding as ActivityEditPictureBinding
        if (binding.blurView.visibility == View.GONE) {
            binding.blurView.visibility = View.VISIBLE
            binding.loadLl.visibility = View.VISIBLE
            val imgUrl = if (demoEntity != null) demoEntity!!.imageUrl else localPath
            Glide.with(binding.loadIv.context)
                .load(imgUrl)
                .into(binding.loadIv)
            // Animate 0% -> 99% over 5s
            progressAnimator = ObjectAnimator.ofInt(binding.loadProgressBar, "progress", 0, 99)
            progressAnimator?.setDuration(5000)
            progressAnimator?.interpolator = DecelerateInterpolator()
            progressAnimator?.addUpdateListener { animation ->
                binding.loadProgressTv.text =
                    String.format(getString(R.string.present_text), animation.animatedValue.toString())
            }
            progressAnimator?.start()
            // Posted so loadIv has been measured; scanIv then sweeps from 0 to the image height
            // every 1.5 s without end until cancelled.
            binding.loadIv.post {
                scanAnimator = ObjectAnimator.ofFloat(
                    binding.scanIv, "translationY", 0f, binding.loadIv.height.toFloat()
                )
                scanAnimator?.setDuration(1500)
                scanAnimator?.repeatCount = ValueAnimator.INFINITE
                scanAnimator?.start()
            }
        }
    }

    override fun hideUploading() {
        if (!useRemoteConfig) {
            hideLoadingDialog()
        }
    }

    /**
     * Releases the overlay and canOperate so the user can tap again after a failure.
     */
    override fun showProcessingError() {
        finishProgress()
    }

    /**
     * Handles a made result: on the first result the source image is pushed before it, so []
     * becomes [src, r1]. The URL is stored under selectedCode for reuse, displayed, and the
     * buttons refreshed. A null result pushes an empty string and stores null.
     */
    override fun showConfig(resultEntity: EditResultEntity?) {
        if (imageHistory.isEmpty()) {
            if (demoEntity == null) {
                imageHistory.add(localPath)
            } else {
                imageHistory.add(demoEntity!!.imageUrl)
            }
        }
        if (useRemoteConfig) {
            hasMadeResult = true
        }
        imageHistory.add(resultEntity?.imageUrl.orEmpty())
        imageUrlMap[selectedCode] = resultEntity?.imageUrl
        showItemImage(resultEntity?.imageUrl)
        updateButtonStates()
        val params = HashMap<String, Any>()
        params["function_name"] = functionName
        params["function_making"] = functionTitle
        params["making_path"] = if (from == DEFAULT_FROM) "演示" else "正常"
        TrackingManager.trackEvent("making_generate_success", params)
    }

    override fun showError() {
        (binding as ActivityEditPictureBinding).editPicMsv.showError()
    }

    /**
     * Hides the system bars and goes fullscreen on every resume as well as in setWindowFlag.
     */
    override fun onResume() {
        super.onResume()
        val bar = ImmersionBar.with(this)
        bar.hideBar(BarHide.FLAG_HIDE_BAR)
        bar.fullScreen(true)
        bar.init()
    }

    /**
     * Window features take effect only when requested before the content view is set.
     */
    override fun setWindowFlag() {
        super.setWindowFlag()
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        val bar = ImmersionBar.with(this)
        bar.hideBar(BarHide.FLAG_HIDE_BAR)
        bar.fullScreen(true)
        bar.init()
    }

    /**
     * Every mPresenter cast in this file assumes this UploadPresenter.
     */
    override fun createPresenter(): BasePresenter<*> {
        return UploadPresenter()
    }

    /**
     * Compares the cached config's version with the fetched one: a difference forces a fresh load,
     * equal versions reuse the cache. A null answer changes nothing.
     */
    override fun showConfigVersion(item: ConfigVersion?) {
        if (item != null) {
            val configEntity =
                JsonUtils.fromJson(
                    KvHolder.mmkv?.decodeString("CAMERA_CONFIG_KEY").orEmpty(),
                    CameraConfig::class.java
                )
            if (configEntity.version != item.version) {
                loadConfig(true)
            } else {
                loadConfig(false)
            }
        }
    }

    /**
     * For a premium user who came from a non-default entry, clears dataLoaded on the top panel,
     * reversing the gating set by showFeatureSelect and showCompleted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUserInfo(event: PayRefundEvent) {
        AbTestHelper.getUserEntity()
        if (from != DEFAULT_FROM && AbTestHelper.isPremiumUser()) {
            featureSelectView?.dataLoaded = false
        }
    }

    /**
     * A PayProcessingEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinish(event: PayProcessingEvent) {
        finish()
    }

    override fun showMessage(msg: String?) {
        if (msg != null) {
            ToastUtils.show(msg)
        }
    }

    /**
     * Handles the uploaded URL, ignoring empty ones. The first URL is kept in initialImageUrl;
     * non-remote taps copy it back into imageUrl, so each effect is made from the first upload and
     * not from the previous result. In remote mode usage is recorded at once for the selected
     * option.
     */
    override fun showUrl(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            imageUrl = url.orEmpty()
            if (useRemoteConfig) recordUsage(selectedCode)
            if (TextUtils.isEmpty(initialImageUrl)) {
                initialImageUrl = imageUrl
            }
        }
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityEditPictureBinding.inflate(layoutInflater)
    }

    /**
     * Stops the upload task, pending sample callbacks and both animators.
     */
    override fun onDestroy() {
        super.onDestroy()
        (mPresenter as UploadPresenter).uploadTask?.cancel()
        handler?.removeCallbacksAndMessages(null)
        scanAnimator?.cancel()
        progressAnimator?.cancel()
    }

    companion object {
        const val DEFAULT_FROM = 0
    }
}

/**
 * Handles taps in one panel; functionName is that panel's title and is passed on for tracking.
 */
private class ContentItemClickListener(
    private val activity: EditPictureActivity,
    private val view: FeatureSelectView,
    private val functionName: String,
) : FeatureSelectView.OnContentItemClickListener {

    /**
     * Copied into the activity on each processing tap, where it selects the remote or the
     * non-remote path.
     */
    private val useRemoteConfig = false

    /**
     * Ignores taps while canOperate is false or the list is empty. An option with children opens a
     * new closable, animated panel above. The "yt" leaf shows the source image again by pushing it
     * onto history, so undo goes back to the previous result. Any other leaf blocks taps and then
     * reuses a cached URL, simulates progress for a sample, or makes a real result.
     */
    override fun onContentItemClick(position: Int) {
        if (!activity.canOperate) {
            return
        }
        val list = view.contentList
        if (list.isEmpty()) {
            return
        }
        val category = list[position]
        val secondLevelList = category.children
        activity.selectedCode = category.code
        activity.functionName = functionName
        activity.functionTitle = category.title
        if (secondLevelList.isNotEmpty()) {
            // Show fine-grained options for multi-level selection
            val list: ArrayList<CategoryEntity> = if (secondLevelList[0].children.isNotEmpty()) {
                activity.buildListWithOriginal(secondLevelList)
            } else {
                activity.buildOriginalList(category)
            }
            activity.showFeatureSelect(category.title, list, true, true, false)
        } else {
            if (activity.selectedCode == "yt") {
                // Reset to original
                val url: String = if (activity.demoEntity != null) {
                    activity.demoEntity?.imageUrl ?: ""
                } else {
                    activity.localPath
                }
                // showConfig already appends this URL to the history and the cache, so the line
                // below only sets the same cache entry again.
                activity.showConfig(EditResultEntity(url, ""))
                activity.imageUrlMap[activity.selectedCode] = url
            } else {
                // Released by finishProgress, which each of the three branches reaches through
                // showItemImage, the delayed handler or the presenter's callbacks.
                activity.canOperate = false
                // Check if already processed
                val cachedUrl = activity.imageUrlMap[activity.selectedCode].orEmpty()
                if (!TextUtils.isEmpty(cachedUrl)) {
                    activity.showConfig(EditResultEntity(cachedUrl, ""))
                } else if (activity.demoEntity != null) {
                    // Sample flow: wait 1-2s then finish
                    activity.showProcessing()
                    // nextInt(3) gives 0, 1 or 2 and coercing to at least 1 maps 0 and 1 to one
                    // second, so the delay is 1000 or 2000 ms.
                    val delay = Random().nextInt(3).coerceAtLeast(1).toLong() * 1000
                    activity.handler = Handler(Looper.getMainLooper())
                    activity.handler?.postDelayed({ activity.finishProgress() }, delay)
                } else {
                    // Real flow: upload and process
                    activity.useRemoteConfig = this.useRemoteConfig
                    if (activity.useRemoteConfig) {
                        if (!activity.hasMadeResult) {
                            // First remote tap: writes the current bitmap as a quality-100 JPEG
                            // into the app's external files directory, or the internal one when
                            // storage is not mounted, then EasyImgCompress limits it to 2000 px
                            // and the configured maximum size, 1024 when that is 0; the outcome
                            // goes to CompressCallback through PicCompressListener.
                            activity.savedFileName = System.currentTimeMillis().toString() + ".jpg"
                            val path = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                                App.instance.getApplicationContext().getExternalFilesDir(null)!!.path
                            } else {
                                App.instance.getApplicationContext().getFilesDir().path
                            }
                            val filePath = path + File.separator + activity.savedFileName
                            val file = File(filePath)
                            val bos = BufferedOutputStream(FileOutputStream(file))
                            activity.bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                            bos.flush()
                            bos.close()
                            val callback = CompressCallback(activity)
                            val maxSize = CompressConfig.compressMaxSize
                            EasyImgCompress.withSinglePic(activity, filePath)
                                .maxPx(2000)
                                .maxSize(if (maxSize == 0) 1024 else maxSize)
                                .enableLog(true)
                                .setOnCompressSinglePicListener(PicCompressListener(filePath, callback))
                                .start()
                        } else {
                            // Once a remote result exists, later taps reuse the current imageUrl
                            // and ask for a new result.
                            activity.recordUsage(activity.selectedCode)
                        }
                    } else {
                        // Non-remote path: restores the first uploaded URL before requesting, so
                        // effects do not stack on one another.
                        activity.imageUrl = activity.initialImageUrl
                        activity.recordUsage(activity.selectedCode)
                    }
                }
            }
        }
    }

    /**
     * With privacy consent given the payment screen opens with from set to 2; without it only a
     * toast is shown.
     */
    override fun onContentReset() {
        if (AbTestHelper.privacyAgreed) {
            val intent = Intent(activity, ChoosePayActivity::class.java)
            intent.putExtra("from", 2)
            activity.startActivity(intent)
        } else {
            ToastUtils.show("您尚未同意隐私政策，请退出应用重新进入并同意")
        }
    }
}
