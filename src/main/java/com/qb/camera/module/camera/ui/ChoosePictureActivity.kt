/*
 * Lets the user pick a photo from the device's image albums or take a new one, then sends the
 * chosen image on to another screen. A four-column grid shows the media, with a full-width header
 * at position 0 that holds a demo strip, a storage-permission prompt and a take-photo entry.
 * Albums load only once storage permission is held: loadAlbums builds a PictureSelector media
 * loader, and onLoadMore pages through it. The camera path runs requestCameraPermission, then
 * grantedCamera, then the selector's camera with the nested interceptor and engines;
 * onSelectFinish hands the photo to dispatchMedia. Intent extras decide the destination, and pay
 * events either close the screen or schedule a reload on the next onResume.
 */
package com.qb.camera.module.camera.ui

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.loader.IBridgeMediaLoader
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.qb.camera.App
import com.qb.camera.databinding.ActivityChoosePictureBinding
import com.qb.camera.databinding.LayoutChoosePicHeaderBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.base.BaseView
import com.qb.camera.module.camera.adapter.ChoosePictureAdapter
import com.qb.camera.module.camera.adapter.DemoAdapter
import com.qb.camera.module.compose.ui.HairPaintActivity
import com.qb.camera.module.compose.ui.LzpxfPictureActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.MobclickAgent
import com.yimo.qbxja.R
import com.zs.easy.imgcompress.EasyImgCompress

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import com.qb.camera.module.compose.ui.ComposePictureActivity
import app.ui.listener.PictureItemClickListener as DemoItemClickListener
import compress.CompressListener
import config.CompressConfig
import app.camera.entity.CategoryEntity
import app.pay.event.PayCancelEvent
import app.pay.event.PayProcessingEvent
import files.FileUtils
import app.util.AbTestHelper
import app.ui.touch.ChoosePictureQueryListener as MediaPageListener
import app.ui.touch.AlbumItemClickListener
import app.ui.touch.AlbumQueryListener
import app.ui.touch.CameraGlideEngine
import presenter.ChoosePicturePresenter
import app.camera.DebugLog
import app.camera.PicCompressListener
import app.camera.TrackingManager

class ChoosePictureActivity : BaseActivity(), BaseView, IBridgePictureBehavior, EasyPermissions.PermissionCallbacks, OnRefreshLoadMoreListener {

    /**
     * The cast holds only because getViewBinding inflates ActivityChoosePictureBinding.
     */
    override val binding get() = super.binding as ActivityChoosePictureBinding

    /**
     * Created in onCreateFollow and null before it; grantedPicture swaps its header so the
     * permission prompt goes away.
     */
    var adapter: ChoosePictureAdapter? = null

    override fun createPresenter(): BasePresenter<BaseView> {
        return ChoosePicturePresenter()
    }

    override fun getViewBinding(): ViewBinding =
        ActivityChoosePictureBinding.inflate(layoutInflater)

    /**
     * Replaced on every loadAlbums call, so onLoadMore always pages through the latest loader; it
     * stays null until storage permission is granted, and until then load-more does nothing.
     */
    var mediaLoader: IBridgeMediaLoader? = null

    /**
     * Album bucket passed to loadPageMediaData by onLoadMore.
     */
    var bucketId: Long = 0

    /**
     * Page number for onLoadMore; the refresh in onResume puts it back to 1.
     */
    var page: Int = 1

    /**
     * Taken from the "from" extra; the value 1 makes CameraInterceptor close this screen instead
     * of opening the camera.
     */
    var fromSource = 0

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        setTitleText(getString(R.string.choose_pic_title_text))

        ImmersionBar.with(this).apply {
            statusBarColor(R.color.white)
            navigationBarColor(R.color.white)
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            fitsSystemWindows(true)
            init()
        }

        TrackingManager.trackEvent("photo_select_page")
        if (AbTestHelper.privacyAgreed && (!TextUtils.isEmpty("") || !TextUtils.isEmpty(""))) {
            MobclickAgent.onEvent(App.instance, "photo_select_page")
            DebugLog.info("um eventId：photo_select_page")
        }

        fromSource = intent.getIntExtra("from", 0)
        if (fromSource == 1) {
            TrackingManager.trackEvent("camera_photo_select_click")
        }

        // Four spans per row. The header at position 0 takes all four, so items 1 to 4 fill the
        // first row of thumbnails.
        val layoutManager = GridLayoutManager(this, 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // 头部占满一整行
            override fun getSpanSize(position: Int): Int = if (position == 0) 4 else 1
        }

        binding.choosePicRv.layoutManager = layoutManager
        // The adapter is built over the mediaList that exists at this moment.
        adapter = ChoosePictureAdapter(mediaList)
        // The header is set before any permission check, so without storage access it shows the
        // prompt button.
        adapter!!.setHeaderView(buildHeaderView())
        binding.choosePicRv.adapter = adapter
        (binding.choosePicRv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false // 禁用默认更新动画

        adapter?.setOnItemClickListener(AlbumItemClickListener(this))

        // These four extras choose the destination in dispatchMedia; a missing extra becomes an
        // empty string.
        categoryCode = intent.getStringExtra("categoryCode") ?: ""
        templateId = intent.getStringExtra("templateId") ?: ""
        templateCategoryId = intent.getStringExtra("templateCategoryId") ?: ""
        function = intent.getStringExtra("function") ?: ""

        // Without storage permission nothing loads here; the header's button asks for it, and
        // grantedPicture loads albums once it is granted.
        if (EasyPermissions.hasPermissions(this, *picturePermissions)) {
            loadAlbums()
        }

        // Pull-to-refresh is off and only load-more is active, so onRefresh never does any work.
        binding.pictureSrl.apply {
            setEnableRefresh(false)
            setOnRefreshListener(this@ChoosePictureActivity)
            setOnLoadMoreListener(this@ChoosePictureActivity)
        }

        // The toolbar camera button takes the same permission path as the header's take-photo
        // entry.
        AbTestHelper.setClickAction(binding.title.toolbarCamera) {
            requestCameraPermission()
        }
    }

    var categoryCode = ""

    var templateId = ""

    var function = ""

    var templateCategoryId = ""

    /**
     * Only the four routing fields are refreshed; fromSource keeps the value read in
     * onCreateFollow.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        categoryCode = intent?.getStringExtra("categoryCode") ?: ""
        templateId = intent?.getStringExtra("templateId") ?: ""
        templateCategoryId = intent?.getStringExtra("templateCategoryId") ?: ""
        function = intent?.getStringExtra("function") ?: ""
    }

    override fun showLoading() {

    }

    override fun showError() {

    }

    override fun hideLoading() {

    }

    fun onItemsLoaded(items: MutableList<LocalMedia>?) {
    }

    /**
     * Asks for 60 items of the current bucket and page; the listener gets this activity.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // 按页加载媒体数据
        mediaLoader?.loadPageMediaData(bucketId, page, 60, MediaPageListener(this))
    }

    /**
     * Backing list handed to the grid adapter.
     */
    var mediaList: ArrayList<LocalMedia> = ArrayList()

    var folders: ArrayList<LocalMediaFolder> = ArrayList()

    var demoList: ArrayList<CategoryEntity> = ArrayList()

    /**
     * Storage permissions that gate album loading and the header prompt.
     */
    val picturePermissions =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * EasyPermissions runs this only after every permission asked for under PRC_STORAGE_COVER is
     * granted. It rebuilds the header so the prompt is replaced by the gallery title, then loads
     * albums.
     */
    @AfterPermissionGranted(PRC_STORAGE_COVER)
    private fun grantedPicture() {
        adapter?.setHeaderView(buildHeaderView())
        loadAlbums()
    }

    /**
     * Inflates with the grid's parent but does not attach, so the parent supplies layout params.
     * demoList and the permission state are read only at build time, so any change needs a rebuilt
     * header.
     */
    fun buildHeaderView(): View {
        val headerView = layoutInflater.inflate(
            R.layout.layout_choose_pic_header,
            binding.choosePicRv.parent as ViewGroup,
            false
        )
        val headerBinding = LayoutChoosePicHeaderBinding.bind(headerView) // 使用view Binding 可以识别id
        headerBinding.demoRv.layoutManager = LinearLayoutManager(this@ChoosePictureActivity, LinearLayoutManager.HORIZONTAL, false)

        val demoAdapter = DemoAdapter(demoList)
        headerBinding.demoRv.adapter = demoAdapter
        headerBinding.demoRv.setHasFixedSize(true)

        // With no demo entries, both the demo title and its strip are hidden and no click listener
        // is set.
        if (demoList.isNotEmpty()) {
            headerBinding.demoTitleTv.visibility = View.VISIBLE
            headerBinding.demoRv.visibility = View.VISIBLE
            demoAdapter.setOnItemClickListener(DemoItemClickListener(this@ChoosePictureActivity))
        } else {
            headerBinding.demoTitleTv.visibility = View.GONE
            headerBinding.demoRv.visibility = View.GONE
        }

        val text = getString(R.string.choose_pic_no_permission_hint_text)
        // Puts the app name into the hint string resource.
        val hint = String.format(text, getString(R.string.app_name))
        headerBinding.choosePicHintTv.text = hint
        if (EasyPermissions.hasPermissions(this, *picturePermissions)) {
            headerBinding.demoNoPermissionLl.visibility = View.GONE
            headerBinding.demoTitle2Tv.visibility = View.VISIBLE
        } else {
            headerBinding.demoTitle2Tv.visibility = View.GONE
            headerBinding.demoNoPermissionLl.visibility = View.VISIBLE
            // A grant under this code triggers grantedPicture through its annotation; a denial
            // goes to onPermissionsDenied.
            AbTestHelper.setClickAction(headerBinding.choosePicTv) {
                EasyPermissions.requestPermissions(this, "请允许获取以下权限，否则功能无法正常使用", PRC_STORAGE_COVER, *picturePermissions)
            }
        }

        AbTestHelper.setClickAction(headerBinding.takePhotoLl) {
            requestCameraPermission()
        }

        return headerView
    }

    /**
     * Opens the camera at once if the camera set is held. Otherwise it asks under
     * PRC_PHOTO_PICKER, and a full grant then runs grantedCamera through its annotation.
     */
    fun requestCameraPermission() {
        if (EasyPermissions.hasPermissions(this, *cameraPermissions)) {
            grantedCamera()
        } else {
            EasyPermissions.requestPermissions(this, "请允许获取以下权限，否则功能无法正常使用", PRC_PHOTO_PICKER, *cameraPermissions)
        }
    }

    /**
     * Includes both storage permissions, so holding this set also satisfies picturePermissions;
     * grantedCamera relies on that when it calls grantedPicture.
     */
    val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private fun grantedCamera() {
        // Storage is part of the camera grant, so the header and albums are refreshed before the
        // camera opens.
        grantedPicture()

        // Opens the camera for images only, with the interceptor, compressor and sandbox copier
        // below; this activity handles a selection result in onSelectFinish.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCameraInterceptListener(CameraInterceptor(this, fromSource))
            .setCompressEngine(CompressEngine())
            .setSandboxFileEngine(SandboxTransformEngine())
            .forResult()
    }


    /**
     * 使用相机拦截器
     * open Camera Interceptor
     */
    class CameraInterceptor(val activity: Activity, val mode: Int) : OnCameraInterceptListener {
        /**
         * With mode 1 the host activity is closed and no camera opens. Otherwise SimpleCameraX is
         * set up with auto-rotation, front/back switching and tap focus, and writes into a
         * "Sandbox" folder under the app's external files dir. It is started on the selector's
         * fragment with its requestCode, so the capture returns to that fragment.
         */
        override fun openCamera(fragment: Fragment, cameraMode: Int, requestCode: Int) {
            if (mode == 1) {
                activity.finish()
            } else {
                val simpleCameraX = SimpleCameraX.of()
                simpleCameraX.isAutoRotation(true)
                simpleCameraX.setCameraMode(cameraMode)
                simpleCameraX.setCameraAroundState(true)
                simpleCameraX.isManualFocusCameraPreview(true)
                val dirFile = File(
                    App.instance.getExternalFilesDir("")?.getAbsolutePath(),
                    "Sandbox"
                )
                // The folder is created on demand; mkdirs also creates any missing parents.
                if (!dirFile.exists()) {
                    dirFile.mkdirs()
                }
                // A trailing separator is appended to the output directory.
                simpleCameraX.setOutputPathDir(dirFile.getAbsolutePath() + File.separator)
                simpleCameraX.setImageEngine(CameraGlideEngine)
                simpleCameraX.start(fragment.requireActivity(), fragment, requestCode)
            }
        }
    }

    /**
     * 沙盒文件处理
     * 拷贝文件到自己的App应用程序内
     */
    class SandboxTransformEngine : UriToFileTransformEngine {
        /**
         * Copies the source into the app sandbox and reports the pair of source path and copied
         * path through the callback within this same call.
         */
        override fun onUriToFileAsyncTransform(
            context: Context,
            srcPath: String,
            mineType: String,
            call: OnKeyValueResultCallbackListener?
        ) {
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
    }

    /**
     * 图片压缩引擎
     */
    class CompressEngine : CompressFileEngine {
        /**
         * Only the first URI is handled and any others are ignored; an empty list throws
         * IndexOutOfBoundsException here.
         */
        override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
            val uri = source[0]
            val appContext = context.applicationContext

            var realPath = ""
            // Turns the URI into a file path according to its provider; a case that matches
            // nothing leaves realPath as "".
            val isDocumentUri = DocumentsContract.isDocumentUri(appContext, uri)
            if (isDocumentUri) {
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Example: docId "primary:DCIM/a.jpg" splits into type "primary" and
                    // "DCIM/a.jpg", giving the external storage root plus "/DCIM/a.jpg". Any type
                    // other than primary leaves realPath empty.
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            realPath =
                                Environment.getExternalStorageDirectory()
                                    .toString() + "/" + split[1]
                        } else {
                            realPath =
                                Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        }
                    }
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    // Example: "raw:/x/y.jpg" becomes "/x/y.jpg", and "msf:42" queries Downloads
                    // with _id = "42". Any other id is parsed as a number, and a non-numeric id
                    // throws NumberFormatException.
                    val id = DocumentsContract.getDocumentId(uri)
                    // Newer versions name a download by its path ("raw:") or by its media id ("msf:").
                    if (id.startsWith("raw:")) realPath = id.substring(4)
                    else if (id.startsWith("msf:")) realPath = FileUtils.getPath(appContext, MediaStore.Downloads.EXTERNAL_CONTENT_URI, "_id=?", arrayOf(id.substring(4)))
                    else
                        realPath =
                        FileUtils.getPath(
                            appContext,
                            ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                java.lang.Long.valueOf(id)
                            ),
                            null,
                            null
                        )
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    // Example: "image:123" queries the Images table with _id = "123". A type other
                    // than image, video or audio leaves contentUri null.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    var contentUri: Uri? = null
                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    realPath =
                        FileUtils.getPath(
                            appContext,
                            contentUri,
                            "_id=?",
                            arrayOf(split[1])
                        )
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // Return the remote address
                realPath = if ("com.google.android.apps.photos.content" == uri.authority) {
                    // The last path segment is used as the path; a URI with no segments throws
                    // here.
                    uri.lastPathSegment!!
                } else {
                    FileUtils.getPath(
                        appContext,
                        uri,
                        null,
                        null
                    )
                }
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                // File URIs already carry the path; a null path throws.
                realPath = uri.path!!
            }

            // Passes compressor outcomes back to the selector callback. Success maps the source to
            // the compressed path, and an error reports the source URI string with a null
            // compressed path.
            val compressListener: CompressListener = object : CompressListener {
                override fun onSuccess(sourcePath: String, compressedPath: String?) {
                    call?.onCallback(sourcePath, compressedPath)
                }

                override fun onError(sourcePath: String) {
                    call?.onCallback(source[0].toString(), null)
                }

                override fun onStart() {}
            }

            // Limits output to 2000 px and uses the configured maximum size; a configured 0 means
            // 1024. PicCompressListener wraps the listener together with the resolved path.
            EasyImgCompress.withSinglePic(context, realPath)
                .maxPx(2000)
                .maxSize(if (CompressConfig.compressMaxSize == 0) 1024 else CompressConfig.compressMaxSize)
                .enableLog(true)
                .setOnCompressSinglePicListener(PicCompressListener(realPath, compressListener))
                .start()
        }
    }

    /**
     * Runs when the user comes back from the app-settings screen opened by onPermissionsDenied.
     * The camera set is checked first because it includes storage; storage alone only refreshes
     * the header and albums.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, *cameraPermissions)) {
                grantedCamera()
            } else if (EasyPermissions.hasPermissions(this, *picturePermissions)) {
                grantedPicture()
            }
        }
    }

    /**
     * Hands results to EasyPermissions, which calls the annotated methods or onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * A null result throws here. Only the first picked item is used; albums are reloaded so the
     * new photo shows, and the item is dispatched with from = 2.
     */
    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        DebugLog.debug("onSelectFinish")

        val localMediaList: MutableList<LocalMedia>? = PictureSelector.obtainSelectorList(result!!.mResultData)
        if (!localMediaList.isNullOrEmpty()) {
            loadAlbums()
            val media = localMediaList[0]
            dispatchMedia(media, 2)
        }
    }

    /**
     * "again" returns the media to the caller with RESULT_OK and closes. With no templateId,
     * "lzpxf" and "hfx" open their own screens and close this one, and any other category opens
     * EditPictureActivity while this screen stays open. A non-empty templateId opens
     * ComposePictureActivity with the template extras, and this screen also stays open.
     */
    fun dispatchMedia(media: LocalMedia, from: Int) {
        if (function == "again") {
            val intent = Intent().apply {
                putExtra("imageMedia", media)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
            return
        }
        if (templateId.isEmpty()) {
            if (categoryCode == "lzpxf") {
                val intent = Intent(this@ChoosePictureActivity, LzpxfPictureActivity::class.java)
                intent.putExtra("imageMedia", media)
                intent.putExtra("from", from)
                startActivity(intent)
                finish()
                return
            }
            if (categoryCode == "hfx") {
                val intent = Intent(this@ChoosePictureActivity, HairPaintActivity::class.java)
                intent.putExtra("imageMedia", media)
                intent.putExtra("from", from)
                startActivity(intent)
                finish()
                return
            }
            val intent = Intent(this@ChoosePictureActivity, EditPictureActivity::class.java)
            intent.putExtra("imageMedia", media)
            intent.putExtra("categoryCode", categoryCode)
            intent.putExtra("from", from)
            startActivity(intent)
            return
        }
        startActivity(Intent(this, ComposePictureActivity::class.java).putExtra("imageMedia", media).putExtra("from", from)
            .putExtra("templateId", templateId).putExtra("templateCategoryId", templateCategoryId))
    }

    /**
     * Chooses the rationale by request code; any other code shows an empty message. The dialog
     * leads to app settings, and the return arrives in onActivityResult with
     * DEFAULT_SETTINGS_REQ_CODE.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        var message = ""
        when (requestCode) {
            PRC_PHOTO_PICKER -> message = "开启相机、相册权限，即可开始拍摄"
            PRC_STORAGE_COVER -> message = "开启相册权限，即可开始美化照片"

        }

        val builder = AppSettingsDialog.Builder(this)
        builder.setPositiveButton("")
        builder.setTitle("")
        builder.setRationale(message)
        builder.build().show()
    }

    /**
     * Delivered on the main thread; a pay cancel closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinish(event: PayCancelEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefreshPictureList(event: PayProcessingEvent) {
        needsRefresh = true
    }

    var needsRefresh = false

    /**
     * A pending refresh swaps in new media and folder lists, resets the page to 1 and reloads the
     * albums.
     */
    override fun onResume() {
        super.onResume()

        if (needsRefresh) {
            needsRefresh = false
            mediaList = ArrayList()
            folders = ArrayList()
            page = 1
            loadAlbums()
        }
    }

    /**
     * Each call builds a new loader for still images without GIFs, replaces the old one and asks
     * for every album.
     */
    fun loadAlbums() {
        mediaLoader = PictureSelector.create(this@ChoosePictureActivity)
            .dataSource(SelectMimeType.ofImage())
            .isGif(false)
            .buildMediaLoader()
        mediaLoader?.loadAllAlbum(AlbumQueryListener(this))
    }

    /**
     * Refresh is disabled in onCreateFollow, so this callback has nothing to do.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    companion object {

        /**
         * The two request codes differ so that the permission callbacks can tell the storage flow
         * from the camera flow.
         */
        private const val PRC_STORAGE_COVER = 1024

        private const val PRC_PHOTO_PICKER = 1025

        /**
         * Shared factory; JvmField exposes it as a static field to Java callers.
         */
        @JvmField
        val navigator = IntentFactory()
    }

    class IntentFactory {

        /**
         * The "again" mode makes dispatchMedia return the picked media as an activity result, so
         * callers should start this intent for a result.
         */
        fun createAgainIntent(context: Context) = Intent(context, ChoosePictureActivity::class.java)
            .apply {
                putExtra("function", "again")
            }

        /**
         * An empty function and no templateId send the pick to the category-based screens in
         * dispatchMedia.
         */
        fun createIntent(context: Context, categoryCode: String) = Intent(context, ChoosePictureActivity::class.java)
            .apply {
                putExtra("function", "")
                putExtra("categoryCode", categoryCode)
            }
    }
}
