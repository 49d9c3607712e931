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
import contract.UploadView
import effect.ButtonEffects
import app.camera.entity.EditResultEntity
import event.FinishEvent
import image.ImageLoader
import app.camera.DebugLog
import app.home.model.PageTemplateEntity
import app.network.RetrofitClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.upload.UploadPresenter
import util.AbTestHelper

class TemplateCategoryActivity : BaseActivity<UploadPresenter>(), UploadView, EasyPermissions.PermissionCallbacks {

    companion object

    val categories = ArrayList<PageTemplateEntity>()
    var page = 1

    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    var pendingTemplateId = ""


    //返回视图绑定
    override fun getViewBinding() = ActivityTemplateCategoryBinding.inflate(layoutInflater)

    //初始化
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateFollow(savedInstanceState: Bundle?) {
        setTitleText("花海")

        if (AbTestHelper.enabled) {
            if (!TextUtils.isEmpty("UMENG_APPKEY_PLACEHOLDER") || !TextUtils.isEmpty("UMENG_APPKEY_PLACEHOLDER")) {
                MobclickAgent.onEvent(App.instance(), "masterplate_page")
                DebugLog.error("um eventId：masterplate_page")
            }
        }

        val immersionBar = ImmersionBar.r(this)
        immersionBar.o(R.color.white)
        immersionBar.k()
        immersionBar.p(true)
        immersionBar.b()
        immersionBar.f(true)
        immersionBar.i()
        ButtonEffects.attach((binding as ActivityTemplateCategoryBinding).btn)
        AbTestHelper.bindDebouncedClick((binding as ActivityTemplateCategoryBinding).btn) {
            // Taps before the category list arrives do nothing.
            if (categories.isEmpty()) return@bindDebouncedClick
            val item = (binding as ActivityTemplateCategoryBinding).banner.currentItem
            if (item >= categories.size) return@bindDebouncedClick

            // Out-of-range current items are filtered above because the banner position may be
            // ahead of the loaded list.
            ImageLoader.tracker.trackEvent("masterplate_click", categories[item].title)

            openCategoryTemplate(categories[item].id)
        }

        // The first page of 20 categories is requested; page is reset so a recreated activity
        // starts again from 1.
        page = 1
        RetrofitClient.Holder.instance.createApiService().getTemplateCategories("10", page, 20).b().a(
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
        EasyPermissions.b(requestCode, permissions, grantResults, this)
    }

    /**
     * Only request codes 1024 and 1025 have a message; any other code leaves the dialog body
     * empty.
     */
    override fun s(requestCode: Int, perms: List<String>) {
        val deniedText =
            when (requestCode) {
                1024 -> "开启相册权限，即可开始美化照片"
                1025 -> "开启相机、相册权限，即可开始拍摄"
                else -> ""
            }
        AppSettingsDialog.Builder(this).apply {
            e = "去开启"
            d = "权限未开启"
            c = deniedText
        }.a().j()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Settings do not report back through the permission callback, so the grant is checked
            // again after returning from them.
            AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE -> if (EasyPermissions.a(this, *permissions)) {
                grantedPicture()
            }
        }
    }

    @AfterPermissionGranted(1024)
    private fun grantedPicture() {
        openPicture(pendingTemplateId)
    }

    fun openCategoryTemplate(templateId: String) {
        // A VIP user or one with the "image_seg" feature goes to the picture picker; everyone else
        // sees the pay page, and this page stays open.
        if (AbTestHelper.isVip() || AbTestHelper.hasFeature("image_seg")) {
            openPicture(templateId)
        } else {
            val intent = Intent()
            intent.setClass(this, ChoosePayActivity::class.java)
            intent.putExtra("from", 2)
            startActivity(intent)
        }
    }

    fun openPicture(templateId: String) {
        if (EasyPermissions.a(this, *permissions)) {
            val intent = Intent(this, ChoosePictureActivity::class.java)
            intent.putExtra("templateId", templateId)
            intent.putExtra("templateCategoryId", "")
            startActivity(intent)
            finish()
        } else {
            // Kept so grantedPicture can resume with the same template after the permission prompt
            // or settings.
            pendingTemplateId = templateId
            EasyPermissions.c(
                this,
                "请允许获取以下权限，否则功能无法正常使用",
                1024,
                *permissions
            )
        }
    }

    class Adapter(val selectedPosition: Int) : BaseBannerAdapter<PageTemplateEntity>() {
        override fun c(): Int {
            return R.layout.item_template_category
        }

        override fun b(holder: BaseViewHolder<PageTemplateEntity>, data: PageTemplateEntity, position: Int) {
            val binding = ItemTemplateCategoryBinding.bind(holder.itemView)
            // The item at selectedPosition shows the loading animation in place of its image;
            // every other item shows the image.
            if (position == selectedPosition) {
                binding.img.visibility = View.GONE
                binding.loadingLottie.visibility = View.VISIBLE
            } else {
                binding.loadingLottie.visibility = View.GONE
                binding.img.visibility = View.VISIBLE
            }
            ImageLoader.loadRoundImage(data.image, binding.img, 10f)
        }

    }
}
