package effect;

/**
 * One item of the beauty, reshape or palette board, or a group of them. A leaf carries the
 * composer node it drives (param) and the current intensities of that node's keys.
 */
public final class EffectNode {
    public int id;
    public int icon;
    public int title;
    public EffectParam param;
    /**
     * Empty by default, so leaves report no children and iteration never meets null.
     */
    public EffectNode[] children = new EffectNode[0];
    public boolean selected;
    public Object cache;
    public boolean fallback;
    private float[] intensities;

    public EffectNode(int id, int icon, int title, EffectParam param) {
        this(id, icon, title, param, false);
    }

    public EffectNode(int id, int icon, int title, EffectParam param, boolean fallback) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.param = param;
        this.fallback = fallback;
        // A leaf starts with one intensity, its param's default, matching EffectParam's single
        // key.
        this.intensities = new float[]{param.intensity};
    }

    /** The "close" item that switches its group off. */
    public EffectNode(int icon, int title) {
        // Id -1 with an empty EffectParam has no node path and no keys.
        this(-1, icon, title, new EffectParam());
    }

    public EffectNode(EffectNode[] children) {
        this(0, children);
    }

    public EffectNode(int id, EffectNode[] children) {
        this.id = id;
        this.children = children;
        // A group keeps param null, so check hasChildren before reading param; its one intensity
        // starts at 0.
        this.intensities = new float[]{0f};
    }

    public boolean hasChildren() {
        return children.length > 0;
    }

    public void setCached(boolean cached) {
        // Only a flag is stored: TRUE when cached, null otherwise.
        this.cache = cached ? Boolean.TRUE : null;
    }

    public float[] getIntensities() {
        return intensities;
    }

    public void setIntensities(float[] intensities) {
        this.intensities = intensities;
    }
}
