/*
 * Layers the effect board over the bar screen and points the effect download config at
 * files/effect. It starts resource loading on a pool thread and then starts the EffectManager with
 * a listener built from this activity. A non-zero result from init is shown in the message view as
 * a licence error.
 */
package com.qb.effect.base;

import android.os.Bundle;
import android.view.ViewGroup;

import com.qb.camera.databinding.ActivityBaseEffectBinding;
import com.qb.effect.view.MessageView;
import com.yimo.qbxja.R;

import java.io.File;

import app.effect.config.EffectsConfig;
import app.effect.download.EffectsPaths;
import app.effect.ui.EffectListenerAdapter;
import app.render.RenderInitCallback;
import app.resource.ResourceLoader;
import app.threading.AsyncExecutors;
import render.EffectManager;

/**
 * The camera preview with the effect engine and the effect board: starts the engine with the app's
 * licence and tells the user when the licence is refused.
 */
public class BaseEffectActivity extends BaseBarGLActivity {
    public final EffectManager effectManager = new EffectManager();
    public MessageView messageView;
    protected ActivityBaseEffectBinding effectBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        effectBinding = ActivityBaseEffectBinding.inflate(getLayoutInflater());
        addContentView(effectBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        messageView = effectBinding.tvTipDesc;
        // Set here, after super.onCreate, because BaseBarGLActivity hides extraBar when the bottom
        // bar is touched.
        extraBar = effectBinding.flEffectBoard;
        File root = new File(getFilesDir(), "effect");
        // The mkdirs result is ignored, so an already existing directory is fine.
        root.mkdirs();
        EffectsPaths.INSTANCE.setConfig(new EffectsConfig(root));
        // Resource loading runs off the main thread, alongside the init call below; nothing here
        // orders the two.
        AsyncExecutors.THREAD_POOL.execute(new ResourceLoader(new RenderInitCallback()));
        // The listener is assigned before init is called.
        effectManager.listener = new EffectListenerAdapter(this);
        if (effectManager.init(this) != 0) {
            messageView.showMessage(getString(R.string.invalid_license_file));
        }
    }
}
