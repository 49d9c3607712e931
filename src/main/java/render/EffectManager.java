package render;

import android.content.Context;

import com.effectsar.labcv.effectsdk.RenderManager;

import app.beauty.BeautyResourceProvider;
import app.license.LicenseHelper;

/**
 * The camera screen's hold on the effect engine: starts it with the app's licence and hands it the
 * composer nodes, their intensities, the filter and the sticker.
 */
public final class EffectManager {
    public final RenderManager renderManager = new RenderManager();
    public String stickerPath;
    public String filterPath;
    public EffectListener listener;

    /** Returns the engine's answer; 0 means the licence was accepted and the listener hears onComplete. */
    public int init(Context context) {
        LicenseHelper licenseHelper = LicenseHelper.getInstance(context);
        // The fifth argument is true only when the licence helper's type is 2.
        int result = renderManager.init(context, new BeautyResourceProvider(context).getLicenseKey(),
                licenseHelper.getLicensePath(), true, licenseHelper.getType() == 2, 1);
        // onComplete runs inside init, so the listener must be set before init is called; a
        // nonzero result never calls it.
        if (result == 0 && listener != null) {
            listener.onComplete();
        }
        return result;
    }

    public void setComposeNodes(String[] nodes) {
        renderManager.setComposerNodes(nodes);
    }

    public void updateComposerNode(String path, String key, float intensity) {
        renderManager.updateComposerNodes(path, key, intensity);
    }

    public void setFilter(String path, float intensity) {
        // filterPath keeps the last path given. The filter is set first, then the intensity.
        filterPath = path;
        renderManager.setFilter(path);
        renderManager.updateIntensity(intensity);
    }

    public interface EffectListener {
        void onEvent(int code);

        void onFrameInfo(int first, int second, int third);

        void onComplete();
    }
}
