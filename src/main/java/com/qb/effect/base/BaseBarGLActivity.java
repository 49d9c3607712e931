/*
 * Layers the bar controls over the preview that BaseGLActivity sets up, and wires the back,
 * shutter and bar-touch listeners. A still capture goes through CameraX into a timestamped JPEG in
 * the cache dir. That file is probed for its pixel size and then handed to the save-result screen.
 * Recording swaps the shared Preview's surface provider from the on-screen view to a MediaRecorder
 * surface, and back again when it stops. The public fields are exposed for the helper tasks and
 * listeners, each of which takes this activity.
 */
package com.qb.effect.base;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.core.content.ContextCompat;

import com.qb.camera.databinding.LayoutBaseBarBinding;
import com.qb.camera.module.camera.ui.SavePictureResultActivity;
import com.qb.effect.view.CameraButton;

import java.io.File;

import app.effect.ui.BarTouchListener;
import app.effect.ui.DecodeFailedTask;
import app.effect.ui.ShowBarsTask;
import app.effect.ui.TimingDisplayTask;

/**
 * The camera preview with its top and bottom bars: the shutter button takes a picture on a tap and
 * records while held; the result goes to the save-result screen.
 */
public class BaseBarGLActivity extends BaseGLActivity {
    /**
     * The bars stay null until onCreate binds them; extraBar is set by a subclass
     * (BaseEffectActivity uses its effect board) and is only hidden here when showExtraBar is
     * true.
     */
    public View topBar;
    public View bottomBar;
    public View extraBar;
    public boolean showExtraBar;
    public TextView renderTimeText;
    public TextView imageSizeText;
    /**
     * Pixel size of the last picture, set by onPictureSaved before the timing task is posted.
     */
    public int imageWidth;
    public int imageHeight;
    /** The last finished recording, read by the shutter button on release. */
    public String resultFilePath;
    protected LayoutBaseBarBinding barBinding;
    /**
     * Created inside the surface provider when recording starts, and released and cleared when
     * recording stops.
     */
    private MediaRecorder recorder;
    /**
     * Assigned only after recorder.start returned, so it names the file of a recording that
     * actually began.
     */
    private File recordingFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barBinding = LayoutBaseBarBinding.inflate(getLayoutInflater());
        // addContentView layers the bar layout over the content set by BaseGLActivity instead of
        // replacing it, and both fill the window.
        addContentView(barBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        topBar = barBinding.llTopBar;
        bottomBar = barBinding.rlBaseBottomBar;
        renderTimeText = barBinding.tvFps;
        imageSizeText = barBinding.tvResolution;
        barBinding.imgBack.setOnClickListener(v -> finish());
        barBinding.imgRecord.setOnProgressTouchListener(new ProgressTouchListener(this));
        bottomBar.setOnTouchListener(new BarTouchListener(this));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Posted to topBar so the task runs later from the main queue, after onPostCreate has
        // returned.
        topBar.post(new ShowBarsTask(this));
    }

    /** The bottom bar was touched: the extra bar closes. */
    public void onBarTouched() {
        // A touch while the extra bar is already closed does nothing.
        if (showExtraBar) {
            showExtraBar = false;
            extraBar.setVisibility(View.GONE);
        }
    }

    /**
     * Hook for subclasses; it does nothing here.
     */
    public void onBarsShown() {
    }

    public void takePicture() {
        // The millisecond timestamp in the name keeps successive shots in the cache dir apart.
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        // elapsedRealtime is monotonic, so the measured capture time is not affected by wall-clock
        // changes.
        long start = SystemClock.elapsedRealtime();
        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(),
                ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults results) {
                        onPictureSaved(file, SystemClock.elapsedRealtime() - start);
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException e) {
                        // A failed capture is only logged, and no screen is opened.
                        e.printStackTrace();
                    }
                });
    }

    /** Shows the picture's size and capture time, then opens the save-result screen with it. */
    public void onPictureSaved(File file, long elapsedMs) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills in the width and height without allocating the bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // A file that cannot be decoded leaves outWidth non-positive, so the failure task runs
        // instead of the result screen opening.
        if (options.outWidth <= 0) {
            runOnUiThread(new DecodeFailedTask(this));
            return;
        }
        imageWidth = options.outWidth;
        imageHeight = options.outHeight;
        runOnUiThread(new TimingDisplayTask(this, elapsedMs));
        Intent intent = new Intent(this, SavePictureResultActivity.class);
        intent.putExtra("result_file_path", file.getPath());
        intent.putExtra("result_file_type", 1);
        startActivity(intent);
    }

    /**
     * While recording, the camera's preview frames go to a video recorder instead of the screen;
     * stopping keeps the file in resultFilePath.
     */
    public void setRecording(boolean recording) {
        if (recording) {
            // Cleared first, so a path from an earlier recording is not read while this one runs.
            resultFilePath = null;
            File file = new File(getCacheDir(), "VID_" + System.currentTimeMillis() + ".mp4");
            // The recorder is built only when CameraX requests a surface, because the video size
            // comes from the request's resolution.
            preview.setSurfaceProvider(request -> {
                try {
                    recorder = new MediaRecorder();
                    recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                    recorder.setVideoSize(request.getResolution().getWidth(), request.getResolution().getHeight());
                    recorder.setOutputFile(file.getPath());
                    recorder.prepare();
                    // The surface is handed over before start; the release callback is empty
                    // because the recorder is released when recording stops.
                    request.provideSurface(recorder.getSurface(), ContextCompat.getMainExecutor(this), result -> {
                    });
                    recorder.start();
                    recordingFile = file;
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any setup failure CameraX is told that no surface will come, so the
                    // request does not stay pending.
                    request.willNotProvideSurface();
                }
            });
        } else {
            if (recorder != null) {
                try {
                    // MediaRecorder.stop throws a RuntimeException when no valid data was
                    // recorded, for example after a very short hold; resultFilePath then stays
                    // null.
                    recorder.stop();
                    resultFilePath = recordingFile.getPath();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // Released whether or not stop succeeded.
                recorder.release();
                recorder = null;
            }
            // The preview goes back to the on-screen view even when no recorder was ever created.
            preview.setSurfaceProvider(glBinding.glview.getSurfaceProvider());
        }
    }

    /**
     * Static, so it holds the activity only through this field and not as a hidden outer
     * reference.
     */
    public static final class ProgressTouchListener implements CameraButton.OnProgressTouchListener {
        public final BaseBarGLActivity activity;

        public ProgressTouchListener(BaseBarGLActivity activity) {
            this.activity = activity;
        }
    }
}
