/*
 * Listeners for the picture chooser. A tap on the album grid compresses the chosen picture, and
 * PicCompressListener passes the result to CompressCallback. The album query stores the folders on
 * ChoosePictureActivity and starts the first page load. The camera screen's images load through
 * Glide. These classes share the activity's folders, bucketId, page and mediaLoader.
 */
package app.ui.touch

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.camera.PicCompressListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.lib.camerax.CameraImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import com.zs.easy.imgcompress.EasyImgCompress
import config.CompressConfig

/** Album grid tap: compresses the picture, then CompressCallback dispatches it. */
class AlbumItemClickListener(private val activity: ChoosePictureActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val media = adapter.getItem(position) as LocalMedia
        // realPath is preferred; path is used when realPath is null.
        val path = media.realPath ?: media.path
        EasyImgCompress.withSinglePic(activity, path)
            .maxPx(2000)
            .maxSize(if (CompressConfig.compressMaxSize == 0) 1024 else CompressConfig.compressMaxSize)
            .enableLog(true)
            .setOnCompressSinglePicListener(PicCompressListener(path, CompressCallback(activity, media)))
            .start()
    }
}

/** The device's albums: the first one (all pictures) is paged into the grid from page 1. */
class AlbumQueryListener(private val activity: ChoosePictureActivity) : OnQueryAllAlbumListener<LocalMediaFolder> {
    override fun onComplete(result: List<LocalMediaFolder>) {
        // With no albums, nothing is added and no page is requested.
        if (result.isEmpty()) return
        activity.folders.addAll(result)
        activity.bucketId = result[0].bucketId
        // Loads 60 items from whatever activity.page holds, with results going to
        // ChoosePictureQueryListener; a null mediaLoader means no load.
        activity.mediaLoader?.loadPageMediaData(activity.bucketId, activity.page, 60, ChoosePictureQueryListener(activity))
    }
}

/** Loads the camera screen's preview images through Glide. */
object CameraGlideEngine : CameraImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // Glide is tied to the given context, so the load follows that context's lifecycle.
        Glide.with(context).load(url).into(imageView)
    }
}
