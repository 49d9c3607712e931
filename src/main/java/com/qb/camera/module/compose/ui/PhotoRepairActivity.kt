/*
 * Shows a photo repair demo page. An example image is loaded into the rear view and wrapped in a
 * horizontal ClipDrawable, and an endless animator reveals and hides it. A front view of the same
 * square size sits over it. The button logs an analytics event, then sends premium users to
 * picture choosing and everyone else to the payment screen. openPicture checks storage permissions
 * first; when they are missing, it keeps the template id in pendingTemplateId so that the grant
 * callback, or a return from the settings screen, can resume with it. A FinishEvent on the bus
 * closes the page, and onDestroy cancels the animator.
 */
package com.qb.camera.module.compose.ui

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.App
import com.qb.camera.databinding.ActivityPhotoRepairBinding
import com.qb.camera.databinding.ItemTemplateCategoryBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.home.ui.ChoosePayActivity
import com.umeng.analytics.MobclickAgent
import com.yimo.qbxja.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.ui.repair.ClipAnimationListener
import app.ui.repair.RepairAnimationListener
import contract.PhotoRepairView
import effect.ButtonEffects
import app.camera.entity.EditResultEntity
import event.FinishEvent
import image.ImageLoader
import app.camera.DebugLog
import app.home.model.PageTemplateEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.camera.presenter.UploadPresenter
import app.util.AbTestHelper
import app.util.KvHolder

class PhotoRepairActivity : BaseActivity(), PhotoRepairView, EasyPermissions.PermissionCallbacks {

    /**
     * Casts the base class binding to this page's generated type, which holds because
     * getViewBinding inflates ActivityPhotoRepairBinding.
     */
    override val binding get() = super.binding as ActivityPhotoRepairBinding

    /**
     * Storage permissions are checked as a group: hasPermissions is true only when every one of
     * them is granted.
     */
    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Created only once the example image is ready, so it stays null if loading fails; onDestroy
     * reaches it through ?. so a null animator is simply skipped.
     */
    var animator: ValueAnimator? = null
    /**
     * Template id waiting for a permission grant; openPicture writes it before asking, and
     * grantedPicture reads it afterwards.
     */
    var pendingTemplateId = ""


    //返回视图绑定
    override fun getViewBinding() = ActivityPhotoRepairBinding.inflate(layoutInflater)

    //初始化
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateFollow(savedInstanceState: Bundle?) {
        setTitleText("照片修复")

        // Analytics events are sent only once the privacy agreement flag is set.
        if (AbTestHelper.privacyAgreed) {
            // The same literal is tested twice, so the event is sent whenever that literal is
            // non-empty and AbTestHelper.privacyAgreed is set.
            if (!TextUtils.isEmpty("UMENG_APPKEY_PLACEHOLDER") || !TextUtils.isEmpty("UMENG_APPKEY_PLACEHOLDER")) {
                MobclickAgent.onEvent(App.instance, "old_photo_page")
                DebugLog.error("um eventId：old_photo_page")
            }
        }

        // Status and navigation bars are white with dark icons, and fitsSystemWindows pads the
        // content so it does not sit under them; init applies all the settings made by the earlier
        // calls.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.white)
        immersionBar.navigationBarColor(R.color.white)
        immersionBar.statusBarDarkFont(true)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.fitsSystemWindows(true)
        immersionBar.init()
        ButtonEffects.attach(binding.btn)
        // Premium users who agreed to privacy go straight to ChoosePictureActivity with the tag
        // "lzpxf", and this page closes; everyone else opens ChoosePayActivity with from = 2, and
        // this page stays open underneath.
        AbTestHelper.setClickAction(binding.btn) {
            if (AbTestHelper.privacyAgreed) {
                if (!TextUtils.isEmpty("UMENG_APPKEY_PLACEHOLDER") || !TextUtils.isEmpty("UMENG_APPKEY_PLACEHOLDER")) {
                    MobclickAgent.onEvent(App.instance, "old_photo_but_click")
                    DebugLog.error("um eventId：old_photo_but_click")
                }
            }
            if (AbTestHelper.getUserEntity() == null) {
                val entity: UserEntity? = KvHolder.mmkv?.c(UserEntity::class.java)
            }
            if (AbTestHelper.privacyAgreed && AbTestHelper.isPremiumUser()) {
                val intent = ChoosePictureActivity.navigator.createIntent(this, "lzpxf")
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this, ChoosePayActivity::class.java)
                intent.putExtra("from", 2)
                startActivity(intent)
            }
        }
        // Both image views are made square at screen width, for example 1080 × 1080 on a
        // 1080-pixel-wide screen, so the clipped rear image and the front one cover the same area.
        val layoutParams = binding.imgBehind.layoutParams
        layoutParams.width = AbTestHelper.getScreenWidth()
        layoutParams.height = AbTestHelper.getScreenWidth()
        binding.imgBehind.requestLayout()
        val frontLayoutParams = binding.imgFront.layoutParams
        frontLayoutParams.width = AbTestHelper.getScreenWidth()
        frontLayoutParams.height = AbTestHelper.getScreenWidth()
        binding.imgFront.requestLayout()

        val options = RequestOptions().transform(CenterCrop())

        // CenterCrop fills that square from the example drawable; the listener takes over display
        // instead of letting Glide set the view itself.
        Glide.with(this).load(R.drawable.ic_photo_repair_example_new).apply(options).listener(object : RequestListener<Drawable> {
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // 后层图片用 ClipDrawable 包装，由动画循环改变裁剪范围
                val clipDrawable = ClipDrawable(resource, Gravity.START, ClipDrawable.HORIZONTAL)
                // A ClipDrawable draws nothing at level 0, so the rear image stays hidden until
                // the update listener changes its level.
                binding.imgBehind.setImageDrawable(clipDrawable)
                val screenWidth = AbTestHelper.getScreenWidth().toFloat()
                // Keyframes run 0 → width → 0 over 5000 ms with linear timing: a width of 1080
                // gives 540 at 1250 ms, 1080 at 2500 ms and 0 again at 5000 ms, and then the cycle
                // repeats forever.
                animator = ValueAnimator.ofFloat(0f, screenWidth, 0f)
                animator?.duration = 5000
                animator?.repeatCount = ValueAnimator.INFINITE
                animator?.interpolator = LinearInterpolator()
                animator?.addUpdateListener(ClipAnimationListener(screenWidth, clipDrawable, this@PhotoRepairActivity))
                animator?.addListener(RepairAnimationListener(this@PhotoRepairActivity, clipDrawable))
                animator?.start()
                // Returning true tells Glide the resource is handled here, so it does not put the
                // plain drawable into imgBehind over the ClipDrawable.
                return true
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                // Returning false leaves failure handling to Glide's target as usual; no animator
                // is created in this case.
                return false
            }
        }).into(binding.imgBehind)
    }

    companion object {
        /**
         * Lets code outside the class reach this activity's view binding.
         */
        fun bindingOf(activity: PhotoRepairActivity) = activity.binding
    }

    //Event Bus接收调用，关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinish(event: FinishEvent) {
        // The MAIN thread mode delivers the event on the UI thread, so finish is called there.
        finish()
    }

    //创建代理类
    override fun createPresenter(): UploadPresenter {
        return UploadPresenter()
    }

    override fun onRefresh() {
    }

    //显示等待
    override fun showLoading() {
    }

    //隐藏等待
    override fun hideLoading() {
    }

    //显示错误
    override fun showError() {}

    override fun onLoadComplete() {
    }

    override fun onLoadFailed() {
    }

    override fun onLoadCancelled() {
    }

    override fun onStartLoad() {
    }

    override fun onListResult(list: List<*>?) {
    }

    override fun onStateChanged(tag: String?) {
    }

    override fun onErrorMessage(msg: String?) {
    }

    override fun onEditResult(result: EditResultEntity?) {
    }

    //销毁
    override fun onDestroy() {
        super.onDestroy()
        // The animator repeats without end and its listeners hold this activity, so it is
        // cancelled when the page is destroyed.
        animator?.cancel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions can run the permission callbacks and the
        // @AfterPermissionGranted method for the matching code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // 1024 is the code openPicture uses; 1025 gets a camera-and-album text, and any other code
        // gets an empty rationale.
        val deniedText =
            when (requestCode) {
                1024 -> "开启相册权限，即可开始美化照片"
                1025 -> "开启相机、相册权限，即可开始拍摄"
                else -> ""
            }
        // The dialog leads to the app's system settings; coming back from there arrives in
        // onActivityResult with DEFAULT_SETTINGS_REQ_CODE.
        AppSettingsDialog.Builder(this).setPositiveButton("去开启").setTitle("权限未开启").setRationale(deniedText).build().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Resumes the pending picture flow only if every storage permission is now granted;
            // otherwise nothing happens.
            AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE -> if (EasyPermissions.hasPermissions(this, *permissions)) {
                grantedPicture()
            }
        }
    }

    /**
     * EasyPermissions calls this once every permission requested with code 1024 is granted; it
     * reuses the id saved before the request.
     */
    @AfterPermissionGranted(1024)
    private fun grantedPicture() {
        openPicture(pendingTemplateId)
    }

    /**
     * With permissions, it opens ChoosePictureActivity with the template id and an empty category
     * id, then closes this page; without them, it saves the id and asks, and the flow continues in
     * grantedPicture.
     */
    fun openPicture(templateId: String) {
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            val intent = Intent(this, ChoosePictureActivity::class.java)
            intent.putExtra("templateId", templateId)
            intent.putExtra("templateCategoryId", "")
            startActivity(intent)
            finish()
        } else {
            pendingTemplateId = templateId
            EasyPermissions.requestPermissions(
                this,
                "请允许获取以下权限，否则功能无法正常使用",
                1024,
                *permissions
            )
        }
    }

    /**
     * Banner adapter in which the page at position 0 shows the loading animation in place of its
     * image.
     */
    class Adapter : BaseBannerAdapter<PageTemplateEntity>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_template_category
        }

        override fun bindData(holder: BaseViewHolder<PageTemplateEntity>, data: PageTemplateEntity, position: Int, pageSize: Int) {
            val binding = ItemTemplateCategoryBinding.bind(holder.itemView)
            if (position == 0) {
                binding.img.visibility = View.GONE
                binding.loadingLottie.visibility = View.VISIBLE
            } else {
                binding.loadingLottie.visibility = View.GONE
                binding.img.visibility = View.VISIBLE
            }
            // The image is loaded at every position, including the hidden one at 0, with a corner
            // radius of 10.
            ImageLoader.loadRoundImage(data.image, binding.img, 10f)
        }
    }
}
