package effect;

/**
 * A composer node of the effect engine: key is the node's path, keys its intensity keys, and
 * intensity the default value of the first key.
 */
public final class EffectParam {
    public final String key;
    public final String[] keys;
    public final float intensity;

    public EffectParam() {
        this(null, null, 0f);
    }

    public EffectParam(String key, String nodeKey, float intensity) {
        this.key = key;
        // A null nodeKey gives an empty array rather than null, so keys can always be iterated.
        this.keys = nodeKey == null ? new String[0] : new String[]{nodeKey};
        this.intensity = intensity;
    }
}
