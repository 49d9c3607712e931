/*
 * Shows a saved picture or video together with continue and share buttons. onCreateFollow resolves
 * the file path from the launching intent, shows an offline panel when there is no cached config
 * and no network, and otherwise asks ConfigPresenter for config. showData then either loads the
 * picture with Glide or waits for the TextureView surface, where a VideoPlayerThread plays the
 * video, and it wires the buttons. Error, empty and loading states go to the multi-state view, and
 * activity results are forwarded to the share SDK.
 */
package com.qb.camera.module.camera.ui

import app.upload.view.ResultView
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.viewbinding.ViewBinding
import device.id.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.databinding.ActivitySavePictureResultBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.home.ui.MainActivity
import com.umeng.socialize.UMShareAPI
import com.yimo.qbxja.R
import app.util.AbTestHelper
import app.util.KvHolder
import app.camera.TrackingManager
import app.home.model.CommonConfigEntity as ConfigEntity
import com.bumptech.glide.Glide
import app.camera.presenter.ConfigPresenter
import app.camera.NetworkUtils
import app.camera.VideoPlayerThread
import app.ui.touch.ResultContinueAction as ContinueMakeAction
import app.ui.touch.SaveResultBitmapTarget as SaveResultImageTarget
import app.ui.touch.QqShareAction as ShareQqAction
import app.ui.touch.WeChatShareAction as ShareWechatAction

class SavePictureResultActivity : BaseActivity(), ResultView,
    TextureView.SurfaceTextureListener {

    companion object {
        @JvmStatic
        fun bindingOf(activity: SavePictureResultActivity) : ActivitySavePictureResultBinding {
            // Casts the untyped binding held by the base activity to this screen's binding class.
            return activity.binding as ActivitySavePictureResultBinding
        }

        /**
         * Builds only picture results (type 1) that carry a URI; onCreateFollow also reads
         * result_file_path, which this builder never sets.
         */
        fun createIntent(context: Context?, uri: Uri): Intent {
            val intent = Intent(context, SavePictureResultActivity::class.java)
            intent.putExtra("result_uri", uri)
            intent.putExtra("result_file_type", 1)
            return intent
        }
    }

    /**
     * 1 selects the picture preview and 2 the video preview in showData; any other value shows
     * neither.
     */
    var fileType = 1

    private var surface: Surface? = null
    private var videoThread : VideoPlayerThread? = null

    /**
     * Set in onCreateFollow from the URI or from result_file_path; if the intent carries neither,
     * it stays null and no preview is shown.
     */
    var filePath: String? = null

    override fun getViewBinding(): ViewBinding {
        return ActivitySavePictureResultBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<*> {
        return ConfigPresenter()
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        val binding = this.binding as ActivitySavePictureResultBinding
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.white)
        immersionBar.navigationBarColor(R.color.white)
        immersionBar.statusBarDarkFont(true)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.fitsSystemWindows(true)
        immersionBar.init()
        setTitleText(getString(R.string.save_picture_title_text))

        TrackingManager.trackEvent("result_page")


        fileType = intent.getIntExtra("result_file_type", 1)
        val resultUri: Uri? = intent.getParcelableExtra("result_uri")
        val cachePath: String? = intent.getStringExtra("result_file_path")

        // When both extras are present, the URI takes priority over result_file_path.
        if (resultUri != null) {
            val projection = arrayOf(MediaStore.Images.ImageColumns.DATA)
            // The DATA column holds the file system path; when the query returns no cursor, the
            // URI's own path is used instead.
            val cursor = managedQuery(resultUri, projection, null, null, null)
            val path = if (cursor == null) {
                resultUri.path
            } else {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                cursor.getString(columnIndex)
            }
            filePath = path
        } else if (cachePath != null) {
            filePath = cachePath
        }

        AbTestHelper.setClickAction(binding.homeIv) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        // Resets the panels to the online layout before the offline check may switch them.
        binding.noNetworkLl.visibility = View.GONE
        binding.savePicResultMsv.visibility = View.VISIBLE
        binding.continueSharePanel.root.visibility = View.VISIBLE
        // The offline panel appears only when no config was ever cached and there is no network,
        // and a null store counts as empty; with a cached config the request is sent even while
        // offline.
        if (TextUtils.isEmpty(KvHolder.mmkv?.decodeString("COMMON_CONFIG_KEY") ?: "")
            && !NetworkUtils.hasInternet()) {
            binding.savePicResultMsv.visibility = View.GONE
            binding.continueSharePanel.root.visibility = View.GONE
            binding.noNetworkLl.visibility = View.VISIBLE
            val content = getString(R.string.common_network_offline)
            ToastUtils.show(content)
            return
        }
        (mPresenter as ConfigPresenter).getConfig()
    }

    override fun showData(data: ConfigEntity?) {
        val binding = this.binding as ActivitySavePictureResultBinding
        // A null config or an empty homeConfig leads to the empty state with the share panel
        // hidden.
        if (data != null && data.homeConfig.isNotEmpty()) {
            binding.savePicResultMsv.showContent()
            binding.continueSharePanel.root.visibility = View.VISIBLE
            if (fileType == 1 && filePath != null) {
                binding.savePicHeader.imgResultPict.visibility = View.VISIBLE
                binding.savePicHeader.hintTv.text = getString(R.string.save_picture_subtitle_text)
                val request = Glide.with(this)
                    .asBitmap()
                    .load(filePath)
                // The decoded bitmap goes to the target built with this activity, not directly
                // into an ImageView.
                request.into(SaveResultImageTarget(this))
            } else if (fileType == 2 && filePath != null) {
                binding.savePicHeader.resultTextureView.visibility = View.VISIBLE
                // Playback does not start here; it waits for onSurfaceTextureAvailable on this
                // listener.
                binding.savePicHeader.resultTextureView.surfaceTextureListener = this
                binding.savePicHeader.hintTv.text = getString(R.string.save_video_subtitle_text)
            }
            // 继续制作
            AbTestHelper.setClickAction(binding.continueSharePanel.continueMakeTv, ContinueMakeAction(this))
            // 微信
            AbTestHelper.setClickAction(binding.continueSharePanel.shareWechatTv, ShareWechatAction(this))
            // QQ
            AbTestHelper.setClickAction(binding.continueSharePanel.shareQQTv, ShareQqAction(this))
        } else {
            binding.savePicResultMsv.showEmpty()
            binding.continueSharePanel.root.visibility = View.GONE
        }
    }

    override fun showError() {
        val binding = this.binding as ActivitySavePictureResultBinding
        // Like the empty state, the error state hides the share panel.
        binding.savePicResultMsv.showError()
        binding.continueSharePanel.root.visibility = View.GONE
    }

    override fun showLoading() {
        val binding = this.binding as ActivitySavePictureResultBinding
        binding.savePicResultMsv.showLoading()
    }

    override fun hideLoading() {
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the share SDK can complete share flows started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onSurfaceTextureAvailable(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        val binding = this.binding as ActivitySavePictureResultBinding
        // The Surface wraps the texture and is released in onSurfaceTextureDestroyed.
        surface = Surface(surfaceTexture)
        // The thread receives the surface, the view and the file path to play.
        videoThread = filePath?.let { VideoPlayerThread(surface!!, binding.savePicHeader.resultTextureView, it) }
        videoThread!!.start()
    }

    override fun onSurfaceTextureSizeChanged(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ) {

    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // Interrupts the thread before it loses the surface it was given.
        videoThread?.interrupt()
        surface?.release()
        surface = null
        // Returning true tells the TextureView to release the SurfaceTexture itself, with no
        // further frames expected.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // This covers a thread that is still running when the activity is destroyed; interrupting
        // a thread that has ended has no effect.
        videoThread?.interrupt()
    }
}
