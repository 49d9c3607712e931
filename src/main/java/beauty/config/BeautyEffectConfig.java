/*
 * Builds and caches the effect trees for a beauty panel: a face beauty group, a reshape group and
 * a palette group, each a parent EffectNode whose children carry an EffectParam and a starting
 * intensity. The mode set at construction picks the shader for beauty items, whether the whiten
 * item is added and, through getIntensities, which of the two static intensity tables applies.
 * createGroup fills groupsByKey and, as it builds, the two per-item maps. collectEffects then
 * resets every cached tree with refreshItem and marks the ids accepted by isSupported as selected.
 * buildSelectionLists turns such a selection into a key array, with palette keys last, and a value
 * array of the same length.
 */
package beauty.config;

import effect.EffectNode;
import effect.EffectParam;

import com.yimo.qbxja.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class BeautyEffectConfig {
    /**
     * Starting intensities by item id for modes 1 and 3, wrapped unmodifiable once the static
     * block has filled it.
     */
    public static final Map<Integer, Object> defaultIntensities;
    /**
     * Starting intensities for modes 0, 2 and 4. It also holds ids missing from
     * defaultIntensities: with 141824, the nose item starts at 0.7 in mode 2 but gets 0 and then
     * the fallback 0.5 in mode 1.
     */
    public static final Map<Integer, Object> alternateIntensities;
    /**
     * Ids that isSupported accepts in modes 2 and 4.
     */
    public static HashSet<Integer> compatKeys;
    /**
     * Ids that isSupported accepts in the other modes; as filled by the static block, it holds the
     * same five ids as compatKeys.
     */
    public static HashSet<Integer> defaultKeys;
    /**
     * Stays null until the first createBeautySuitEffect call, which creates it.
     */
    public EffectNode defaultSuit = null;
    /**
     * Built group roots keyed by the exact id passed to createGroup; collectEffects refreshes
     * every tree stored here, including a palette tree if one was built.
     */
    public final HashMap groupsByKey = new HashMap();
    /**
     * Beauty items by node id, filled only when createGroup builds the 65536 group.
     */
    public final HashMap beautyItemsByKey = new HashMap();
    /**
     * Reshape items by node id, filled only when createGroup builds the 131072 group.
     */
    public final HashMap reshapeItemsByKey = new HashMap();
    /**
     * Must be 1 to 4 wherever it indexes ModeSwitch.cases, in createGroup for example.
     */
    public int mode;

    public BeautyEffectConfig(int mode) {
        this.mode = mode;
    }

    /**
     * The node shares id 65792 with the smooth item but has an empty EffectParam; every call
     * returns the same instance.
     */
    public final EffectNode createBeautySuitEffect() {
        if (this.defaultSuit == null) {
            this.defaultSuit = new EffectNode(65792, R.drawable.ic_beauty_suit_default, R.string.beauty_suit_face_defaut, new EffectParam());
        }
        return this.defaultSuit;
    }

    /**
     * Returns the cached tree for id or builds it. The cache key is id as passed, not the masked
     * group id, so different ids of one group each build and cache their own tree. Unknown groups
     * return null and are not cached.
     */
    public final EffectNode createGroup(int id) {
        EffectNode effectNode;
        String shader;
        EffectNode group = null;
        EffectNode cached = (EffectNode) this.groupsByKey.get(id);
        if (cached != null) {
            return cached;
        }
        // The group id is the item id with its lower 16 bits cleared
        int groupId = id & -65536;
        // For example 66304 & -65536 gives 65536, so ids 65536 to 131071 take the beauty branch
        // below, 131072 to 196607 the reshape branch and 458752 to 524287 the palette branch; any
        // other group id leaves group null.
        if (groupId != 65536) {
            if (groupId == 131072) {
                // Modes 1 to 4 map to cases 1 to 4, so each of them builds the same reshape tree
                // and none reaches the default branch.
                switch (ModeSwitch.cases[ModeOrdinals.ordinal(this.mode)]) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        // Each intensity comes from the table for this mode; the nose and mouth
                        // items use getIntensitiesWithFallback with true, so an id missing from
                        // that table starts them at 0.5 rather than 0.
                        EffectNode effectNode5 = new EffectNode(131328, R.drawable.ic_beauty_cheek_reshape, R.string.beauty_reshape_face_overall, new EffectParam("reshape_lite", "Internal_Deform_Overall", getIntensities(131584, this.mode)[0]));
                        EffectNode effectNode6 = new EffectNode(131328, R.drawable.ic_beauty_reshape_face_cut, R.string.beauty_reshape_face_cut, new EffectParam("reshape_lite", "Internal_Deform_CutFace", getIntensities(132096, this.mode)[0]));
                        EffectNode effectNode7 = new EffectNode(131328, R.drawable.ic_beauty_reshape_cheek, R.string.beauty_reshape_face_cheek, new EffectParam("reshape_lite", "Internal_Deform_Zoom_Cheekbone", getIntensities(132864, this.mode)[0]));
                        EffectNode effectNode8 = new EffectNode(131328, R.drawable.ic_beauty_reshape_jaw, R.string.beauty_reshape_face_jaw, new EffectParam("reshape_lite", "Internal_Deform_Zoom_Jawbone", getIntensities(133120, this.mode)[0]));
                        EffectNode effectNode9 = new EffectNode(136192, R.drawable.icon_eye, R.string.beauty_reshape_eye_group, new EffectParam("reshape_lite_eye_size", "Internal_Deform_Eye", getIntensities(136448, this.mode)[0]));
                        EffectNode effectNode10 = new EffectNode(141312, R.drawable.icon_nose, R.string.beauty_reshape_nose_swing, new EffectParam("reshape_lite", "Internal_Deform_Nose", getIntensitiesWithFallback(141824, this.mode, true)[0]), true);
                        EffectNode effectNode11 = new EffectNode(151552, R.drawable.icon_mouth, R.string.beauty_reshape_mouth_group, new EffectParam("reshape_lite", "Internal_Deform_ZoomMouth", getIntensitiesWithFallback(151808, this.mode, true)[0]), true);
                        EffectNode effectNode12 = new EffectNode(151552, R.drawable.ic_reshape_mouth_white_teeth, R.string.beauty_face_whiten_teeth, new EffectParam("beauty_4Items", "BEF_BEAUTY_WHITEN_TEETH", getIntensities(140800, this.mode)[0]));
                        // The root is built without an id, unlike the beauty and palette roots.
                        effectNode = new EffectNode(new EffectNode[]{new EffectNode(R.drawable.clear_no_border, R.string.close), effectNode5, effectNode6, effectNode7, effectNode8, effectNode9, effectNode10, effectNode11, effectNode12});
                        break;
                    default:
                        effectNode = null;
                        break;
                }
                // Registers nodes two levels below the root: each grandchild goes into
                // reshapeItemsByKey by its id, except that a grandchild with id 131584 is replaced
                // by its own children, and nodes with id -1 are skipped. A later node with an id
                // already present overwrites the earlier one.
                if (effectNode != null) {
                    for (EffectNode effectNode13 : effectNode.children) {
                        for (EffectNode effectNode14 : effectNode13.children) {
                            int childId = effectNode14.id;
                            if (childId == 131584) {
                                for (EffectNode effectNode15 : effectNode14.children) {
                                    if (effectNode15.id != -1) {
                                        this.reshapeItemsByKey.put(effectNode15.id, effectNode15);
                                    }
                                }
                            } else if (childId != -1) {
                                this.reshapeItemsByKey.put(effectNode14.id, effectNode14);
                            }
                        }
                    }
                }
                group = effectNode;
            } else if (groupId == 458752) {
                // The palette ignores this.mode and reads with mode 0, which getIntensities treats
                // as mode 2; none of its ids are in alternateIntensities, so each item gets 0 and
                // then the fallback 0.5. Its items go into neither item map.
                group = new EffectNode(458752, new EffectNode[]{new EffectNode(R.drawable.clear_no_border, R.string.close), new EffectNode(459008, R.drawable.icon_temperature, R.string.palette_temperature, new EffectParam("palette/color", "Intensity_Temperature", getIntensitiesWithFallback(459008, 0, true)[0]), true), new EffectNode(459264, R.drawable.icon_tone, R.string.palette_tone, new EffectParam("palette/light", "Intensity_Hue", getIntensitiesWithFallback(459264, 0, true)[0]), true), new EffectNode(459520, R.drawable.icon_saturation, R.string.palette_saturation, new EffectParam("palette/color", "Intensity_Saturation", getIntensitiesWithFallback(459520, 0, true)[0]), true), new EffectNode(459776, R.drawable.icon_brightness, R.string.palette_brightness, new EffectParam("palette/light", "Intensity_Light", getIntensitiesWithFallback(459776, 0, true)[0]), true), new EffectNode(460032, R.drawable.icon_contrast, R.string.palette_contrast, new EffectParam("palette/contrast", "Intensity_Contrast", getIntensitiesWithFallback(460032, 0, true)[0]), true)});
            }
        } else {
            EffectNode effectNode7;
            // As in the reshape switch, every mode from 1 to 4 reaches the same item list.
            switch (ModeSwitch.cases[ModeOrdinals.ordinal(this.mode)]) {
                case 1:
                case 2:
                case 3:
                case 4:
                    String[] beautyKeys = {"smooth", "whiten", "sharp", "clear"};
                    // Modes 1 and 3 use the standard shader, modes 2 and 4 the lite one.
                    if (this.mode == 1 || this.mode == 3) {
                        shader = "beauty_Android_standard";
                    } else {
                        shader = "beauty_Android_lite";
                    }
                    ArrayList items = new ArrayList();
                    items.add(new EffectNode(R.drawable.clear_no_border, R.string.close));
                    items.add(new EffectNode(65792, R.drawable.ic_beauty_smooth, R.string.beauty_face_smooth, new EffectParam(shader, beautyKeys[0], getIntensities(65792, this.mode)[0])));
                    // The whiten item is added only in modes 1 and 2; its node id is 66048 but its
                    // intensity is read from 68864, which is 0.35 in both tables.
                    boolean withWhiten = this.mode == 2 || this.mode == 1;
                    if (withWhiten) {
                        items.add(new EffectNode(66048, R.drawable.ic_beauty_whiten, R.string.beauty_face_whiten, new EffectParam(shader, beautyKeys[1], getIntensities(68864, this.mode)[0])));
                    }
                    items.add(new EffectNode(66304, R.drawable.ic_beauty_sharpen, R.string.beauty_face_sharpen, new EffectParam(shader, beautyKeys[2], getIntensities(66304, this.mode)[0])));
                    items.add(new EffectNode(66560, R.drawable.ic_beauty_clarity, R.string.beauty_face_clarity, new EffectParam(shader, beautyKeys[3], getIntensities(66560, this.mode)[0])));
                    // In mode 3, for example, the root gets four children: the close entry and the
                    // 65792, 66304 and 66560 items.
                    effectNode7 = new EffectNode(65536, (EffectNode[]) items.toArray(new EffectNode[items.size()]));
                    break;
                default:
                    effectNode7 = null;
                    break;
            }
            // Registers each direct child of the beauty root by its id, except that a child with
            // id 66048 is replaced by its own children; nodes with id -1 are skipped.
            if (effectNode7 != null) {
                EffectNode[] effectNodeArr2 = effectNode7.children;
                int length3 = effectNodeArr2.length;
                for (int i6 = 0; i6 < length3; i6++) {
                    EffectNode effectNode13 = effectNodeArr2[i6];
                    if (effectNode13.id == 66048) {
                        for (EffectNode effectNode14 : effectNode13.children) {
                            if (effectNode14.id != -1) {
                                this.beautyItemsByKey.put(effectNode14.id, effectNode14);
                            }
                        }
                    } else if (effectNode13.id != -1) {
                        this.beautyItemsByKey.put(effectNode13.id, effectNode13);
                    }
                }
            }
            group = effectNode7;
        }
        // Only a built group is cached, so an unknown group id builds nothing and returns null on
        // every call.
        if (group != null) {
            this.groupsByKey.put(id, group);
        }
        return group;
    }

    /**
     * Ensures the beauty and reshape groups exist, resets every cached tree, then selects
     * supported ids. The reset must come first, because refreshItem clears selected on every node
     * and would undo the marking below.
     */
    public final Set<EffectNode> collectEffects() {
        EffectNode beautyGroup = createGroup(65536);
        EffectNode reshapeGroup = createGroup(131072);
        ArrayList groups = new ArrayList();
        for (Object entry : this.groupsByKey.entrySet()) {
            groups.add((EffectNode) ((Map.Entry) entry).getValue());
        }
        for (Object item : groups) {
            refreshItem((EffectNode) item);
        }
        HashSet selected = new HashSet();
        // Beauty nodes are checked at two levels: direct children are only marked selected, while
        // their children are also set cached.
        for (EffectNode effectNode : beautyGroup.children) {
            if (isSupported(effectNode.id)) {
                effectNode.selected = true;
                selected.add(effectNode);
            }
            for (EffectNode effectNode2 : effectNode.children) {
                if (isSupported(effectNode2.id)) {
                    effectNode2.selected = true;
                    effectNode2.setCached(true);
                    selected.add(effectNode2);
                }
            }
        }
        // Reshape nodes are searched only under root children that have children; their children
        // are marked selected and the level below is also set cached.
        for (EffectNode effectNode3 : reshapeGroup.children) {
            if (effectNode3.hasChildren()) {
                for (EffectNode effectNode4 : effectNode3.children) {
                    if (isSupported(effectNode4.id)) {
                        effectNode4.selected = true;
                        selected.add(effectNode4);
                    }
                    for (EffectNode effectNode5 : effectNode4.children) {
                        if (isSupported(effectNode5.id)) {
                            effectNode5.selected = true;
                            effectNode5.setCached(true);
                            selected.add(effectNode5);
                        }
                    }
                }
            }
        }
        // In mode 3, for example, the direct beauty children 65792 and 66304 match defaultKeys and
        // are returned, while 66560 is not in that set and stays unselected.
        return selected;
    }

    /**
     * Modes 2 and 4 consult compatKeys and every other mode defaultKeys; membership uses boxed
     * Integer equality.
     */
    public final boolean isSupported(int id) {
        if (this.mode == 2 || this.mode == 4) {
            return compatKeys.contains(Integer.valueOf(id));
        }
        return defaultKeys.contains(Integer.valueOf(id));
    }

    /**
     * Post-order: children are reset before their parent. Each node loses its cache and selection
     * and gets a fresh intensity from the table for this mode, its own fallback flag deciding
     * whether a 0 becomes 0.5.
     */
    public final void refreshItem(EffectNode effectNode) {
        if (effectNode.hasChildren()) {
            for (EffectNode effectNode2 : effectNode.children) {
                refreshItem(effectNode2);
            }
        }
        effectNode.cache = null;
        effectNode.selected = false;
        effectNode.setIntensities(getIntensitiesWithFallback(effectNode.id, this.mode, effectNode.fallback));
    }

    static {
        // Both tables are filled and then wrapped unmodifiable; they hold only Float values, so
        // for them getIntensities returns either a one-element array or the missing-id default.
        HashMap defaultTable = new HashMap();
        HashMap alternateTable = new HashMap();
        defaultTable.put(65792, Float.valueOf(0.65f));
        defaultTable.put(68864, Float.valueOf(0.35f));
        defaultTable.put(66304, Float.valueOf(0.25f));
        defaultTable.put(66560, Float.valueOf(0.2f));
        defaultTable.put(133632, Float.valueOf(0.75f));
        defaultTable.put(132864, Float.valueOf(0.65f));
        defaultTable.put(132608, Float.valueOf(0.7f));
        defaultTable.put(140544, Float.valueOf(0.5f));
        defaultTable.put(136448, Float.valueOf(0.65f));
        defaultTable.put(140032, Float.valueOf(0.4f));
        defaultTable.put(140288, Float.valueOf(0.5f));
        defaultTable.put(141568, Float.valueOf(0.65f));
        defaultTable.put(142336, Float.valueOf(0.6f));
        defaultTable.put(151808, Float.valueOf(0.6f));
        defaultTable.put(152320, Float.valueOf(0.65f));
        defaultTable.put(140800, Float.valueOf(0.3f));
        defaultTable.put(393216, Float.valueOf(0.8f));
        defaultIntensities = Collections.unmodifiableMap(defaultTable);
        alternateTable.put(65792, Float.valueOf(0.5f));
        alternateTable.put(68864, Float.valueOf(0.35f));
        alternateTable.put(69120, Float.valueOf(0.35f));
        alternateTable.put(66304, Float.valueOf(0.3f));
        alternateTable.put(66560, Float.valueOf(0.2f));
        alternateTable.put(133632, Float.valueOf(0.35f));
        alternateTable.put(132864, Float.valueOf(0.2f));
        alternateTable.put(133120, Float.valueOf(0.4f));
        alternateTable.put(140544, Float.valueOf(0.35f));
        alternateTable.put(136448, Float.valueOf(0.35f));
        alternateTable.put(137472, Float.valueOf(0.15f));
        alternateTable.put(137728, Float.valueOf(0.15f));
        alternateTable.put(140032, Float.valueOf(0.5f));
        alternateTable.put(140288, Float.valueOf(0.5f));
        alternateTable.put(141824, Float.valueOf(0.7f));
        alternateTable.put(151808, Float.valueOf(0.65f));
        alternateTable.put(140800, Float.valueOf(0.35f));
        alternateTable.put(393216, Float.valueOf(0.8f));
        alternateIntensities = Collections.unmodifiableMap(alternateTable);
        compatKeys = new HashSet();
        compatKeys.add(65792);
        compatKeys.add(68864);
        compatKeys.add(66304);
        compatKeys.add(133632);
        compatKeys.add(136448);
        defaultKeys = new HashSet();
        defaultKeys.add(65792);
        defaultKeys.add(68864);
        defaultKeys.add(66304);
        defaultKeys.add(133632);
        defaultKeys.add(136448);
    }

    /**
     * Mode 0 is read as mode 2 before the switch, so it can be passed here though ModeSwitch has
     * no entry for it. Modes 0, 2 and 4 read alternateIntensities, modes 1 and 3
     * defaultIntensities; for example id 66304 gives [0.3] in mode 2 and [0.25] in mode 1.
     */
    public static float[] getIntensities(int id, int mode) {
        Map<Integer, Object> map;
        int tableMode;
        if (mode == 0) {
            tableMode = 2;
        } else {
            tableMode = mode;
        }
        switch (ModeSwitch.cases[ModeOrdinals.ordinal(tableMode)]) {
            case 1:
            case 2:
                map = alternateIntensities;
                break;
            case 3:
            case 4:
                map = defaultIntensities;
                break;
            default:
                map = defaultIntensities;
                break;
        }
        // A Float becomes a one-element array, a float[] is copied so the caller's array is
        // separate from the table's, and a missing id gives [0.0].
        Object obj = map.get(Integer.valueOf(id));
        if (obj instanceof Float) {
            return new float[]{((Float) obj).floatValue()};
        }
        if (obj instanceof float[]) {
            float[] values = (float[]) obj;
            return Arrays.copyOf(values, values.length);
        }
        return new float[]{0.0f};
    }

    /**
     * Only the first element is tested: with fallback true, [0.0] becomes [0.5]; with false, a
     * missing id still yields [0.0].
     */
    public static float[] getIntensitiesWithFallback(int id, int mode, boolean fallback) {
        float[] intensities = getIntensities(id, mode);
        if (fallback && intensities[0] == 0.0f) {
            return new float[]{0.5f};
        }
        return intensities;
    }

    /**
     * Keeps the first node seen for each param key, in the set's iteration order, and skips nodes
     * without a param. It returns the ordered keys and a value array of the same length whose
     * entries are all null.
     */
    public final String[][] buildSelectionLists(Set<EffectNode> set) {
        ArrayList nodes = new ArrayList();
        HashSet seenKeys = new HashSet();
        for (EffectNode effectNode : set) {
            EffectParam param = effectNode.param;
            if (param != null && !seenKeys.contains(param.key)) {
                seenKeys.add(effectNode.param.key);
                nodes.add(effectNode);
            }
        }
        String[] keys = new String[nodes.size()];
        String[] values = new String[nodes.size()];
        for (int i = 0; i < nodes.size(); i++) {
            keys[i] = ((EffectNode) nodes.get(i)).param.key;
            Objects.requireNonNull(((EffectNode) nodes.get(i)).param);
            values[i] = null;
        }
        // Palette keys are moved to the end, in the order of paletteKeys
        String[] foundPalette = new String[0];
        String[] paletteKeys = {"palette/color", "palette/contrast", "palette/light", "palette/vignette", "palette/particle"};
        String[] otherKeys = keys;
        // Keys are matched to the palette literals with ==, so only a key that is the same String
        // instance as a literal is moved; remove then drops its single entry from otherKeys by
        // equals, the keys being unique after the first loop.
        for (int i2 = 0; i2 < keys.length; i2++) {
            String str = keys[i2];
            for (int i3 = 0; i3 < 5; i3++) {
                if (str == paletteKeys[i3]) {
                    foundPalette = (String[]) Arrays.copyOf(foundPalette, foundPalette.length + 1);
                    foundPalette[foundPalette.length - 1] = str;
                    ArrayList remaining = new ArrayList(Arrays.asList(otherKeys));
                    remaining.remove(str);
                    otherKeys = new String[remaining.size()];
                    remaining.toArray(otherKeys);
                }
            }
        }
        // Reorders the collected palette keys into the order of paletteKeys. For example,
        // [palette/light, palette/color] becomes [palette/color, palette/light].
        String[] orderedPalette = new String[0];
        for (int i4 = 0; i4 < 5; i4++) {
            for (int i5 = 0; i5 < foundPalette.length; i5++) {
                if (paletteKeys[i4] == foundPalette[i5]) {
                    orderedPalette = (String[]) Arrays.copyOf(orderedPalette, orderedPalette.length + 1);
                    orderedPalette[orderedPalette.length - 1] = foundPalette[i5];
                }
            }
        }
        // Non-palette keys keep their order and come first; for example [palette/light, k1,
        // palette/color, k2] ends as [k1, k2, palette/color, palette/light].
        ArrayList merged = new ArrayList(Arrays.asList(otherKeys));
        merged.addAll(Arrays.asList(orderedPalette));
        String[] result = new String[merged.size()];
        merged.toArray(result);
        return new String[][]{result, values};
    }

    // Mode 1 to 4 as its ordinal 0 to 3, and the four modes
    static final class ModeOrdinals {
        /**
         * No range check is made: mode 0 gives -1 and mode 5 gives 4, both outside the four
         * entries of ModeSwitch.cases.
         */
        static int ordinal(int mode) {
            return mode - 1;
        }

        /**
         * Used only to size ModeSwitch.cases at four entries.
         */
        static int[] newTable(int count) {
            return new int[count];
        }
    }

    // Maps the ordinal of a mode to its case in the mode switches
    static final class ModeSwitch {
        static final int[] cases = new int[ModeOrdinals.newTable(4).length];

        static {
            // Modes 2 and 4 get cases 1 and 2, which getIntensities sends to alternateIntensities;
            // modes 1 and 3 get cases 3 and 4, sent to defaultIntensities.
            cases[ModeOrdinals.ordinal(2)] = 1;
            cases[ModeOrdinals.ordinal(4)] = 2;
            cases[ModeOrdinals.ordinal(1)] = 3;
            cases[ModeOrdinals.ordinal(3)] = 4;
        }
    }
}
