/*
 * Hosts the home and mine pages in a ViewPager2 that the user cannot swipe, switching between them
 * only through the bottom tabs, and starts the camera and picture-composition flows behind runtime
 * permission checks. A tab click sets the tab selection and the pager's current item; the page
 * callback then restyles the status bar and sends an analytics event. The camera tab and the
 * TemplateEvent handler check permissions through EasyPermissions. When storage is missing, the
 * template ids are saved and pendingPicturePermission is set, so either the grant callback for
 * request 1024 or a return from the settings screen replays the same compose request. onResume
 * passes the cached or stored user to a VIP dialog, and back must be pressed twice within two
 * seconds to close.
 */
package com.qb.camera.module.home.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.luck.lib.camerax.event.TakePhotoEvent
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.qb.camera.App
import com.qb.camera.databinding.ActivityMainBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import com.qb.camera.module.compose.ui.ComposePictureActivity
import com.qb.camera.module.home.adapter.MainAdapter
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.mine.ui.MineFragment
import com.qb.effect.ui.BeautyAndStickerActivity
import com.umeng.analytics.MobclickAgent
import com.yimo.qbxja.R
import contract.MainView
import app.pay.event.PayRefundEvent
import app.pay.event.TemplateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.helper.PermissionHelper
import presenter.MainPresenter
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import device.id.ToastUtils
import app.camera.DebugLog
import app.camera.DialogUtils
import app.camera.OneClickLogin
import app.camera.TrackingManager
import app.version.VersionInfo
import app.upgrade.dialog.UpdateManager
import app.util.AbTestHelper
import app.util.KvHolder

class MainActivity :
    BaseActivity(),
    MainView, IBridgePictureBehavior,
    EasyPermissions.PermissionCallbacks {
    /**
     * Time of the last back press that showed the exit hint. Zero means there was none yet, so the
     * first press only ever shows the hint.
     */
    private var lastBackPressTime: Long = 0L
    /**
     * All three must be granted before the camera screen opens; if any one is missing, the whole
     * set is requested again.
     */
    private val cameraPermissions = arrayOf<String>(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    private val storagePermissions = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
    /**
     * Set while a compose request waits on storage permission. This lets onActivityResult tell a
     * settings-screen return that should resume the request; it is cleared once the request is
     * replayed.
     */
    private var pendingPicturePermission = false
    /**
     * Template ids of the waiting compose request, replayed after the grant; they stay empty until
     * a request is first held back.
     */
    private var templateId:String =""
    private var templateCategoryId:String =""

    /**
     * Narrows the base class's binding and presenter to this screen's types. The casts rely on
     * getViewBinding and createPresenter below returning exactly these types.
     */
    override val binding get() = super.binding as ActivityMainBinding
    override val mPresenter get() = super.mPresenter as MainPresenter

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).navigationBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init()
        // The version check starts on each creation, and its answer arrives in showUpgradeInfo.
        mPresenter.getVersionCheck()

        val list = mutableListOf<Fragment>()
        list.add(HomeFragment())
        list.add(MineFragment())
        // Page 0 is HomeFragment and page 1 is MineFragment; the tab handlers and onPageSelected
        // below depend on this order.
        binding.mainVp.adapter = MainAdapter(this, list)
        // With swiping off, pages change only when a tab click sets currentItem.
        binding.mainVp.isUserInputEnabled = false
        binding.mainVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Home draws under a transparent status bar with fitsSystemWindows off, while Mine
                // fits the system windows on white.
                when (position) {
                    0 -> {
                        ImmersionBar.with(this@MainActivity).statusBarColor(R.color.transparent).statusBarDarkFont(true)
                            .fitsSystemWindows(false).init()

                        // The tab click is sent to analytics only once the privacy policy is agreed.
                        if (AbTestHelper.privacyAgreed && (!TextUtils.isEmpty("YOUR_UMENG_APPKEY") || !TextUtils.isEmpty(
                                "YOUR_UMENG_APPKEY"
                            ))
                        ) {
                            val eventId = "tab_home_click"
                            MobclickAgent.onEvent(
                                App.instance, eventId
                            )
                            DebugLog.error("um eventId：$eventId")
                        }
                    }
                    1 -> {
                        ImmersionBar.with(this@MainActivity).statusBarColor(R.color.white).statusBarDarkFont(true)
                            .fitsSystemWindows(true).init()

                        if (AbTestHelper.privacyAgreed && (!TextUtils.isEmpty("YOUR_UMENG_APPKEY") || !TextUtils.isEmpty(
                                "YOUR_UMENG_APPKEY"
                            ))
                        ) {
                            val eventId = "tab_my_click"
                            MobclickAgent.onEvent(
                                App.instance, eventId
                            )
                            DebugLog.error("um eventId：$eventId")
                        }
                    }
                }
            }
        })

        // Marks the home tab as selected to match the pager's first page.
        binding.homeTab.isSelected = true

        // Each tab handler keeps exactly one of the two tabs selected and moves the pager; styling
        // and tracking are left to the page callback.
        AbTestHelper.setClickAction(binding.homeTab) {
            binding.homeTab.isSelected = true
            binding.mineTab.isSelected = false
            binding.mainVp.currentItem = 0
        }
        AbTestHelper.setClickAction(binding.mineTab) {
            binding.homeTab.isSelected = false
            binding.mineTab.isSelected = true
            binding.mainVp.currentItem = 1
        }

        AbTestHelper.setClickAction(binding.cameraTab) {
            if (AbTestHelper.privacyAgreed && (!TextUtils.isEmpty("YOUR_UMENG_APPKEY") || !TextUtils.isEmpty(
                    "YOUR_UMENG_APPKEY"
                ))
            ) {
                val eventId = "home_new_camera_click"
                MobclickAgent.onEvent(
                    App.instance, eventId
                )
                DebugLog.error("um eventId：$eventId")
            }
            // The camera screen opens only when all three permissions are held. Code 1025 makes a
            // permanent denial show the camera wording in onPermissionsDenied.
            if (EasyPermissions.hasPermissions(
                    this,
                    *cameraPermissions
                )
            ) {

                BeautyAndStickerActivity.start(this,"","")
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    "请允许获取相机权限，否则功能无法正常使用",
                    1025,
                    *cameraPermissions
                )
            }
        }


    }

    /**
     * EasyPermissions runs this once every permission of request 1024 is granted. It clears the
     * pending flag and replays the saved ids through the same handler, which now finds storage
     * granted and opens picture choice.
     */
    @AfterPermissionGranted(1024)
    private fun grantedPicture() {
        pendingPicturePermission = false
        onEventMainToComposePicture(TemplateEvent(templateId,templateCategoryId))
    }

    override fun showUpgradeInfo(data: VersionInfo?) {
        // Creates the shared UpdateManager on first use and points it at this activity before
        // passing on the version info.
        if (UpdateManager.instance == null) {
            UpdateManager.instance = UpdateManager()
        }
        UpdateManager.context = this
        UpdateManager.instance?.handleUpdateInfo(data, true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which reports denials to onPermissionsDenied and
        // runs the @AfterPermissionGranted method for the request code once all permissions are
        // granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // Reads the user from the in-memory cache first and falls back to KvHolder.mmkv, caching
        // what it finds there; with no user at all, no dialog is shown.
        var user = AbTestHelper.cachedUser
        if (user == null) {
            user = KvHolder.mmkv?.c(UserEntity::class.java)
            AbTestHelper.cachedUser = user
        }
        user?.let {
            DialogUtils.showVipPaySuccessDialog(
                this,
                it
            ) {
                // In the dialog's callback, a user without a phone number is shown the login
                // dialog.
                if (it.phone.isNullOrEmpty()) {
                    OneClickLogin.showLoginDialog(1, this)
                }
            }
        }
    }

    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        // Only the first selected item is passed on, with from set to 2 and empty template ids. A
        // null result throws at the !! before any check.
        val list = PictureSelector.obtainSelectorList(result!!.mResultData)
        if (!list.isNullOrEmpty()) {
            startActivity(
                Intent(this, ComposePictureActivity::class.java).putExtra("imageMedia", list[0]).putExtra("from", 2)
                    .putExtra("templateId", "").putExtra("templateCategoryId", "")
            )
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTakePhoto(event: TakePhotoEvent) {

        TrackingManager.trackEvent(
            "camera_take_click"
        )
    }

    /**
     * 进入合成页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainToComposePicture(event: TemplateEvent) {
        // With storage granted, opens picture choice with the event's template ids. Otherwise it
        // saves the ids and requests permission with code 1024, whose grant runs grantedPicture.
        if (EasyPermissions.hasPermissions(
                this,
                *storagePermissions
            )
        ) {
            val intent = Intent(this, ChoosePictureActivity::class.java)
            intent.putExtra("templateId", event.templateId)
            intent.putExtra("templateCategoryId", event.templateCategoryId)
            startActivity(intent)
        }else{
            pendingPicturePermission = true
            templateId = event.templateId
            templateCategoryId = event.templateCategoryId
            EasyPermissions.requestPermissions(this, "请允许获取以下权限，否则功能无法正常使用", 1024, *storagePermissions)
        }
    }

    /**
     * 刷新用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefreshUserInfo(event: PayRefundEvent) {
    }

    // 权限被拒绝
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial of any listed permission leads to the settings dialog. An
        // ordinary denial does nothing here, and the pending flag stays set.
        val permissionHelper = PermissionHelper.newInstance(this)
        val isAnyPermanentlyDenied = perms.any { perm ->
            permissionHelper.permissionPermanentlyDenied(perm)
        }
        if (isAnyPermanentlyDenied) {
            // The request code picks the wording: 1024 comes from the compose flow's storage
            // request, and 1025 from the camera tab.
            val str = when (requestCode) {
                1024 -> "开启相册权限，即可开始美化照片"
                1025 -> "开启相机、相册权限，即可开始拍摄"

                else -> "开启相机、相册权限，即可开始使用"
            }
            val builder = AppSettingsDialog.Builder(this)
            builder.setPositiveButton("去开启")
            builder.setTitle("权限未开启")
            builder.setRationale(str)
            builder.build()
                .show()
        }
    }

    override fun createPresenter(): MainPresenter {
        return MainPresenter()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showDataList(list: MutableList<Any>?) {
    }

    override fun showEmpty() {

    }

    override fun showError() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从系统设置页返回
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE && pendingPicturePermission) {

            if (EasyPermissions.hasPermissions(
                    this,
                    *storagePermissions
                )
            ) {
                pendingPicturePermission = false
                onEventMainToComposePicture(TemplateEvent(templateId,templateCategoryId))
            }
        }
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: with presses at 10,000 ms and 11,500 ms, the gap is 1,500, under 2000, so the
        // app closes. A second press at 12,500 ms instead would give a gap of 2,500, show the hint
        // again and restart the window.
        if (currentTime - lastBackPressTime < 2000) {
            // finishAffinity closes this activity together with the activities below it in the
            // same task.
            try {
                // A failing finish is only printed, so the back press does not crash the activity.
                finishAffinity()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtils.show(getString(R.string.main_back_hint_text))
            lastBackPressTime = currentTime
        }
    }
}
