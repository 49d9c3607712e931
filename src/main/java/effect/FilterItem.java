package effect;

/** A filter of the filter board (resource names the filter's material), or the list of them. */
public final class FilterItem {
    public int title;
    public int icon;
    public String resource;
    public float intensity;
    /**
     * Empty unless this item is the list; the no-filter item keeps resource null and intensity 0.
     */
    public FilterItem[] children = new FilterItem[0];

    /** "No filter". */
    public FilterItem() {
    }

    public FilterItem(int title, int icon, String resource, float intensity) {
        this.title = title;
        this.icon = icon;
        this.resource = resource;
        this.intensity = intensity;
    }

    public FilterItem(FilterItem[] children) {
        this.children = children;
    }
}
