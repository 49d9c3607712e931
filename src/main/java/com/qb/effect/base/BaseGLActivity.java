/*
 * Sets the base content view and the two CameraX use cases that subclasses share: a Preview shown
 * in glview and an ImageCapture. The camera provider arrives asynchronously. Once it does, both
 * use cases are bound to the front camera under this activity's lifecycle, so the camera follows
 * the screen's start and stop.
 */
package com.qb.effect.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.qb.camera.databinding.ActivityGlBaseBinding;

/**
 * The camera preview every effect screen starts from: binds the front camera's preview and still
 * capture to this screen's lifecycle.
 */
public class BaseGLActivity extends AppCompatActivity {
    public Context activityContext;
    protected ActivityGlBaseBinding glBinding;
    /**
     * Built at construction, so both exist before onCreate and subclasses can swap the preview's
     * surface provider later.
     */
    protected final Preview preview = new Preview.Builder().build();
    protected final ImageCapture imageCapture = new ImageCapture.Builder().build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        glBinding = ActivityGlBaseBinding.inflate(getLayoutInflater());
        // The content view is set here, and subclasses stack their layers on it with
        // addContentView.
        setContentView(glBinding.getRoot());
        preview.setSurfaceProvider(glBinding.glview.getSurfaceProvider());
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor; a failed bind, for example with no front camera,
        // is only logged and no camera is bound.
        future.addListener(() -> {
            try {
                future.get().bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, preview, imageCapture);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /** The effect engine accepted its start; subclasses apply their default effects. */
    public void onEffectInitialized() {
    }
}
