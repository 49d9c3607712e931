/*
 * Groups the attribute ids read by custom views: each int[] lists the attributes one view
 * declares, and each paired index constant is that attribute's position in the array. A view
 * passes the array to Context.obtainStyledAttributes and reads the returned TypedArray at the
 * index constant, so ProgressBar_textSize, value 15, reads the attribute 0x7f0404ab. The index
 * constants count from 0 in array order, and within each array the ids ascend. Reordering an array
 * without renumbering its constants would make later reads return another attribute's value.
 */
package com.qb.camera;

public final class R$styleable {

    /**
     * No instance is ever needed, because the arrays and indexes are reached statically.
     */
    private R$styleable() {}

    /**
     * ButtonView declares four attributes, held in slots 0 to 3 as 0x7f04016b, 0x7f040348,
     * 0x7f0403e7 and 0x7f0404c6.
     */
    public static final int[] ButtonView = {
        0x7f04016b, 0x7f040348, 0x7f0403e7,
        0x7f0404c6
    };

    /**
     * ButtonView_desc, 0, selects the first array value 0x7f04016b; each index constant is named
     * after its array, an underscore and the attribute.
     */
    public static final int ButtonView_desc = 0x00000000;

    public static final int ButtonView_on = 0x00000001;

    public static final int ButtonView_src = 0x00000002;

    public static final int ButtonView_title = 0x00000003;

    /**
     * Twelve attributes means the index constants run from 0x0 to 0xb; the names fall into
     * background_, point_ and progress_ sets of four.
     */
    public static final int[] CameraRecordButton = {
        0x7f04004e, 0x7f04004f, 0x7f040050,
        0x7f040051, 0x7f04036f, 0x7f040370,
        0x7f040371, 0x7f040372, 0x7f040383,
        0x7f040384, 0x7f040385, 0x7f040386
    };

    public static final int CameraRecordButton_background_color = 0x00000000;

    public static final int CameraRecordButton_background_duration = 0x00000001;

    public static final int CameraRecordButton_background_normal_radius = 0x00000002;

    public static final int CameraRecordButton_background_pressed_radius = 0x00000003;

    public static final int CameraRecordButton_point_color = 0x00000004;

    public static final int CameraRecordButton_point_duration = 0x00000005;

    public static final int CameraRecordButton_point_normal_radius = 0x00000006;

    public static final int CameraRecordButton_point_pressed_radius = 0x00000007;

    public static final int CameraRecordButton_progress_color = 0x00000008;

    public static final int CameraRecordButton_progress_duration = 0x00000009;

    public static final int CameraRecordButton_progress_start_angle = 0x0000000a;

    /**
     * progress_width is slot 0x0b, that is 11, the last of the twelve, and reads 0x7f040386.
     */
    public static final int CameraRecordButton_progress_width = 0x0000000b;

    /**
     * circle_radius takes slot 0 because its id 0x7f0400dc is the lowest, and the three ring_ ids
     * follow in the run 0x7f0403a7 to 0x7f0403a9.
     */
    public static final int[] ColorCircleView = {
        0x7f0400dc, 0x7f0403a7, 0x7f0403a8,
        0x7f0403a9
    };

    public static final int ColorCircleView_circle_radius = 0x00000000;

    public static final int ColorCircleView_ring_color = 0x00000001;

    public static final int ColorCircleView_ring_padding = 0x00000002;

    public static final int ColorCircleView_ring_width = 0x00000003;

    /**
     * Of six entries, the four bar_ ids are consecutive, 0x7f04005a to 0x7f04005d, and
     * reached_bar_color and unreached_bar_color take slots 4 and 5.
     */
    public static final int[] DownloadView = {
        0x7f04005a, 0x7f04005b, 0x7f04005c,
        0x7f04005d, 0x7f040399, 0x7f0404f3
    };

    public static final int DownloadView_bar_content_height = 0x00000000;

    public static final int DownloadView_bar_height = 0x00000001;

    public static final int DownloadView_bar_width = 0x00000002;

    public static final int DownloadView_bar_width_padding = 0x00000003;

    public static final int DownloadView_reached_bar_color = 0x00000004;

    public static final int DownloadView_unreached_bar_color = 0x00000005;

    /**
     * Five ids are indexed 0 to 4, from contentView through noNetworkView, in the same order as
     * the values.
     */
    public static final int[] MultipleStatusView = {
        0x7f04013e, 0x7f040194, 0x7f0401a6,
        0x7f0402be, 0x7f040343
    };

    public static final int MultipleStatusView_contentView = 0x00000000;

    public static final int MultipleStatusView_emptyView = 0x00000001;

    public static final int MultipleStatusView_errorView = 0x00000002;

    public static final int MultipleStatusView_loadingView = 0x00000003;

    public static final int MultipleStatusView_noNetworkView = 0x00000004;

    /**
     * With sixteen entries, the longest array here, indexes run from 0x0 to 0xf; a read at
     * ProgressBar_progress, 0x0a, returns the attribute 0x7f04037f. This is a field of this class,
     * separate from android.widget.ProgressBar, and its ids lie in the app's 0x7f04 range.
     */
    public static final int[] ProgressBar = {
        0x7f040026, 0x7f040033, 0x7f0400da,
        0x7f0400db, 0x7f0400f1, 0x7f0400f2,
        0x7f040167, 0x7f04022a, 0x7f0402ac,
        0x7f040312, 0x7f04037f, 0x7f040382,
        0x7f040497, 0x7f04049c, 0x7f0404a8,
        0x7f0404ab
    };

    public static final int ProgressBar_activeLineColor = 0x00000000;

    public static final int ProgressBar_animationTime = 0x00000001;

    public static final int ProgressBar_circleColor = 0x00000002;

    public static final int ProgressBar_circleRadius = 0x00000003;

    public static final int ProgressBar_closePadding = 0x00000004;

    public static final int ProgressBar_closeText = 0x00000005;

    public static final int ProgressBar_delayShowText = 0x00000006;

    public static final int ProgressBar_inactiveLineColor = 0x00000007;

    public static final int ProgressBar_lineHeight = 0x00000008;

    public static final int ProgressBar_minProgressValue = 0x00000009;

    public static final int ProgressBar_progress = 0x0000000a;

    public static final int ProgressBar_progressStep = 0x0000000b;

    public static final int ProgressBar_textColor = 0x0000000c;

    public static final int ProgressBar_textHeight = 0x0000000d;

    public static final int ProgressBar_textPadding = 0x0000000e;

    public static final int ProgressBar_textSize = 0x0000000f;

    /**
     * Two attributes, so propertyTitle reads slot 0, 0x7f040387, and propertyValue reads slot 1,
     * 0x7f040388.
     */
    public static final int[] PropertyTextView = {
        0x7f040387, 0x7f040388
    };

    public static final int PropertyTextView_propertyTitle = 0x00000000;

    public static final int PropertyTextView_propertyValue = 0x00000001;

    /**
     * The six select_ ids are consecutive from 0x7f0403b8, so slot n holds 0x7f0403b8 plus n; for
     * example select_on, slot 3, reads 0x7f0403bb.
     */
    public static final int[] SelectView = {
        0x7f0403b8, 0x7f0403b9, 0x7f0403ba,
        0x7f0403bb, 0x7f0403bc, 0x7f0403bd
    };

    public static final int SelectView_select_desc = 0x00000000;

    public static final int SelectView_select_drawable_selected = 0x00000001;

    public static final int SelectView_select_drawable_unselected = 0x00000002;

    public static final int SelectView_select_on = 0x00000003;

    public static final int SelectView_select_src = 0x00000004;

    public static final int SelectView_select_title = 0x00000005;

    /**
     * The ten hl_ ids are consecutive from 0x7f04020a, so hl_shadowLimit at slot 8 reads
     * 0x7f040212.
     */
    public static final int[] ShadowLayout = {
        0x7f04020a, 0x7f04020b, 0x7f04020c,
        0x7f04020d, 0x7f04020e, 0x7f04020f,
        0x7f040210, 0x7f040211, 0x7f040212,
        0x7f040213
    };

    public static final int ShadowLayout_hl_bottomShow = 0x00000000;

    public static final int ShadowLayout_hl_cornerRadius = 0x00000001;

    public static final int ShadowLayout_hl_dx = 0x00000002;

    public static final int ShadowLayout_hl_dy = 0x00000003;

    public static final int ShadowLayout_hl_leftShow = 0x00000004;

    public static final int ShadowLayout_hl_rightShow = 0x00000005;

    public static final int ShadowLayout_hl_shadowBackColor = 0x00000006;

    public static final int ShadowLayout_hl_shadowColor = 0x00000007;

    public static final int ShadowLayout_hl_shadowLimit = 0x00000008;

    public static final int ShadowLayout_hl_topShow = 0x00000009;

    /**
     * These ten ids are not consecutive; isOpened at slot 3 reads 0x7f040237, and shadowColor at
     * slot 9, the last, reads 0x7f0403c3.
     */
    public static final int[] SwitchView = {
        0x7f040058, 0x7f04006c, 0x7f0401fb,
        0x7f040237, 0x7f040346, 0x7f040347,
        0x7f04037d, 0x7f04037e, 0x7f040398,
        0x7f0403c3
    };

    public static final int SwitchView_barColor = 0x00000000;

    public static final int SwitchView_bgColor = 0x00000001;

    public static final int SwitchView_hasShadow = 0x00000002;

    public static final int SwitchView_isOpened = 0x00000003;

    public static final int SwitchView_offColor = 0x00000004;

    public static final int SwitchView_offColorDark = 0x00000005;

    public static final int SwitchView_primaryColor = 0x00000006;

    public static final int SwitchView_primaryColorDark = 0x00000007;

    public static final int SwitchView_ratioAspect = 0x00000008;

    public static final int SwitchView_shadowColor = 0x00000009;

    /**
     * The constants repeat the prefix, as in bubble_bubble_cornerRadius, because they join the
     * array name bubble with attribute names that begin bubble_; the five ids are consecutive,
     * 0x7f040083 to 0x7f040087.
     */
    public static final int[] bubble = {
        0x7f040083, 0x7f040084, 0x7f040085,
        0x7f040086, 0x7f040087
    };

    public static final int bubble_bubble_cornerRadius = 0x00000000;

    public static final int bubble_bubble_halfBaseOfLeg = 0x00000001;

    public static final int bubble_bubble_padding = 0x00000002;

    public static final int bubble_bubble_shadowColor = 0x00000003;

    /**
     * strokeWidth is slot 4, the last, and reads 0x7f040087.
     */
    public static final int bubble_bubble_strokeWidth = 0x00000004;
}
