/*
 * Lists the app's style and theme ids, all with the 0x7f12 prefix, for places where Android takes
 * a style resource, such as an activity theme or a dialog style; names sort by character value, so
 * every uppercase name precedes family_dialog_theme, radiobutton and txt_lab.
 */
package com.qb.camera;

public final class R$style {

    private R$style() {}

    public static final int AppTheme_LoginDialog = 0x7f120008;
    public static final int AppTheme_Splash = 0x7f120009;
    public static final int BuyVipCheckBoxTheme = 0x7f120110;
    public static final int ChoosePayCheckBoxTheme = 0x7f120114;
    public static final int DialogAnimStyle = 0x7f120115;
    public static final int DialogTheme = 0x7f120116;
    public static final int LoginCheckBoxTheme = 0x7f12011c;
    public static final int TabLayoutTextSize = 0x7f120189;
    public static final int TabLayoutTextStyle = 0x7f12018a;
    public static final int Theme_Cameraandroid = 0x7f120224;
    public static final int Theme_EffectsDemo = 0x7f12022b;
    public static final int TransparentDialog = 0x7f1202da;
    public static final int family_dialog_theme = 0x7f120437;
    public static final int radiobutton = 0x7f120438;
    public static final int txt_lab = 0x7f120439;
}
