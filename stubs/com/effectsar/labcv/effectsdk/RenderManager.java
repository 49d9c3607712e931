// Stand-in for the effects SDK's RenderManager (com.effectsar.labcv.effectsdk, a native renderer that is
// not served). It renders nothing: it keeps what the app sends so the app's flow can be followed, and its
// licence check always refuses.
package com.effectsar.labcv.effectsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RenderManager {
    /** What init returns: the licence is never accepted here. */
    public static final int RESULT_INVALID_LICENSE = -1;

    public String licensePath;
    public boolean onlineLicense;
    public String[] composerNodes = new String[0];
    public final Map<String, Float> intensities = new LinkedHashMap<>();
    public String filterPath;
    public float filterIntensity;
    public String stickerPath;
    public final List<String> calls = new ArrayList<>();

    public int init(Context context, String modelDir, String licensePath, boolean useCache, boolean onlineLicense, int glVersion) {
        this.licensePath = licensePath;
        this.onlineLicense = onlineLicense;
        calls.add("init");
        return RESULT_INVALID_LICENSE;
    }

    public int useBuiltinSensor(boolean enable) {
        calls.add("useBuiltinSensor");
        return 0;
    }

    public int setComposerNodes(String[] nodes) {
        composerNodes = nodes;
        return 0;
    }

    public int updateComposerNodes(String path, String key, float value) {
        intensities.put(path + ":" + key, value);
        return 0;
    }

    public int setFilter(String path) {
        filterPath = path;
        return 0;
    }

    public int updateIntensity(float value) {
        filterIntensity = value;
        return 0;
    }

    public int setSticker(String path) {
        stickerPath = path;
        return 0;
    }
}
