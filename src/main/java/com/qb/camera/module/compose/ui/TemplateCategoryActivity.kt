/*
 * Shows a banner of page templates fetched from the network and lets the user open the one
 * currently on screen. onCreateFollow logs a page event, styles the system bars, wires the button,
 * and requests the first page of templates, passing the response to TemplateCategoryObserver. The
 * button reads the banner position against the categories list. openCategoryTemplate then checks
 * premium or trial access before openPicture checks storage permissions. pendingTemplateId carries
 * the chosen id across a permission request or a trip to the settings screen.
 */
package com.qb.camera.module.compose.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.App
import com.qb.camera.databinding.ActivityTemplateCategoryBinding
import com.qb.camera.databinding.ItemTemplateCategoryBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import com.qb.camera.module.home.ui.ChoosePayActivity
import com.umeng.analytics.MobclickAgent
import com.yimo.qbxja.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.ui.repair.TemplateCategoryObserver
import contract.PhotoRepairView
import effect.ButtonEffects
import app.camera.entity.EditResultEntity
import event.FinishEvent
import image.ImageLoader
import app.camera.TrackingManager
import app.network.applySchedulers
import app.camera.DebugLog
import app.home.model.PageTemplateEntity
import app.network.RetrofitClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.camera.presenter.UploadPresenter
import app.util.AbTestHelper

class TemplateCategoryActivity : BaseActivity(), PhotoRepairView, EasyPermissions.PermissionCallbacks {

    /**
     * Casts the base class binding to this page's generated type, which matches the inflation in
     * getViewBinding.
     */
    override val binding get() = super.binding as ActivityTemplateCategoryBinding

    companion object

    /**
     * Templates for the banner, indexed by the banner's current item; the button ignores taps
     * while the list is empty.
     */
    val categories = ArrayList<PageTemplateEntity>()
    /**
     * Page number sent with the template request, reset to 1 before the first request.
     */
    var page = 1

    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Template id saved by openPicture before asking for permissions and read back by
     * grantedPicture.
     */
    var pendingTemplateId = ""


    //返回视图绑定
    override fun getViewBinding() = ActivityTemplateCategoryBinding.inflate(layoutInflater)

    //初始化
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateFollow(savedInstanceState: Bundle?) {
        setTitleText("花海")

        // The event is sent only when the privacy flag is set and the literal tested twice is
        // non-empty.
        if (AbTestHelper.privacyAgreed) {
            if (!TextUtils.isEmpty("UMENG_APPKEY_PLACEHOLDER") || !TextUtils.isEmpty("UMENG_APPKEY_PLACEHOLDER")) {
                MobclickAgent.onEvent(App.instance, "masterplate_page")
                DebugLog.error("um eventId：masterplate_page")
            }
        }

        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.white)
        immersionBar.navigationBarColor(R.color.white)
        immersionBar.statusBarDarkFont(true)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.fitsSystemWindows(true)
        immersionBar.init()
        ButtonEffects.attach(binding.btn)
        // Two guards keep categories[item] in range: an empty list, or a banner position at or
        // past the list size, returns without action; for example, position 3 with 3 templates is
        // ignored.
        AbTestHelper.setClickAction(binding.btn) {
            if (categories.isEmpty()) return@setClickAction
            val item = binding.banner.currentItem
            if (item >= categories.size) return@setClickAction

            // The tracked title and the opened id come from the same element, so the event matches
            // the template opened.
            TrackingManager.trackEvent("masterplate_click", mapOf("title" to categories[item].title))

            openCategoryTemplate(categories[item].id)
        }

        page = 1
        // Requests category "10", the current page and 20 items, and hands this activity to the
        // observer that receives the result.
        RetrofitClient.SingletonHolder.instance.api.getPageTemplates("10", page, 20).applySchedulers().subscribe(
            TemplateCategoryObserver(
                this
            )
        )
    }

    override fun onResume() {
        super.onResume()

    }


    //Event Bus接收调用，关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinish(event: FinishEvent) {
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

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions can run the callbacks and the
        // @AfterPermissionGranted method for code 1024.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // 1024 gets the album text, 1025 a camera-and-album text, and any other code an empty
        // rationale.
        val deniedText =
            when (requestCode) {
                1024 -> "开启相册权限，即可开始美化照片"
                1025 -> "开启相机、相册权限，即可开始拍摄"
                else -> ""
            }
        // Coming back from the settings screen this dialog opens arrives in onActivityResult with
        // DEFAULT_SETTINGS_REQ_CODE.
        AppSettingsDialog.Builder(this).setPositiveButton("去开启").setTitle("权限未开启").setRationale(deniedText).build().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Continues with the saved template id only if every storage permission is now
            // granted.
            AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE -> if (EasyPermissions.hasPermissions(this, *permissions)) {
                grantedPicture()
            }
        }
    }

    /**
     * Runs automatically once all permissions requested with code 1024 are granted, using the id
     * saved before the request.
     */
    @AfterPermissionGranted(1024)
    private fun grantedPicture() {
        openPicture(pendingTemplateId)
    }

    fun openCategoryTemplate(templateId: String) {
        // Premium users, or users for whom the trial check on "image_seg" passes, go on to the
        // permission step; others are sent to ChoosePayActivity with from = 2, and this page stays
        // open.
        if (AbTestHelper.isPremiumUser() || AbTestHelper.canUseTrialFunction("image_seg")) {
            openPicture(templateId)
        } else {
            val intent = Intent()
            intent.setClass(this, ChoosePayActivity::class.java)
            intent.putExtra("from", 2)
            startActivity(intent)
        }
    }

    fun openPicture(templateId: String) {
        // With permissions, it opens ChoosePictureActivity with the id and an empty category id,
        // then closes this page; without them, it saves the id and asks.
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
     * The page at selectedPosition shows the loading animation and hides its image; every other
     * page shows its image.
     */
    class Adapter(val selectedPosition: Int) : BaseBannerAdapter<PageTemplateEntity>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_template_category
        }

        override fun bindData(holder: BaseViewHolder<PageTemplateEntity>, data: PageTemplateEntity, position: Int, pageSize: Int) {
            val binding = ItemTemplateCategoryBinding.bind(holder.itemView)
            if (position == selectedPosition) {
                binding.img.visibility = View.GONE
                binding.loadingLottie.visibility = View.VISIBLE
            } else {
                binding.loadingLottie.visibility = View.GONE
                binding.img.visibility = View.VISIBLE
            }
            // The image is loaded even when its view is hidden, so it is ready if that page's
            // state changes.
            ImageLoader.loadRoundImage(data.image, binding.img, 10f)
        }

    }
}
