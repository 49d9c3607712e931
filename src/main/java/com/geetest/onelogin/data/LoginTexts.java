/*
 * Holds the strings shown on the one-tap login screen, starting from built-in Chinese defaults
 * that are used until a language is applied. applyLanguage picks a Locale from the requested
 * language type and builds a separate Context with a copied Configuration carrying that locale. It
 * then reads each string from that Context's Resources by name, so the caller's own Context keeps
 * its configuration. Fields are public and read directly by callers, so their values at any moment
 * are whatever the last successful lookups left.
 */
package com.geetest.onelogin.data;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.geetest.onelogin.config.OLLanguageType;
import com.geetest.onelogin.view.ResourceUtil;

import java.util.Locale;

public class LoginTexts {
    public String authButtonText = "一键登录";
    public String switchAccountText = "切换账号";
    public String termConnect1Text = "登录即同意";
    public String termConnect2Text = "和";
    public String termConnect3Text = "、";
    public String termConnect4Text = "并使用本机号码登录";
    public String termsUncheckedToastText = "请同意服务条款";
    public String sloganCmText = "中国移动提供认证服务";
    public String sloganCtText = "天翼账号提供认证服务";
    public String sloganCuText = "认证服务由联通统一认证提供";
    public String termNameCmText = "中国移动认证服务条款";
    public String termNameCtText = "天翼账号服务与隐私协议";
    public String termNameCuText = "联通统一认证服务条款";
    public String backText = "返回";

    public String checkedText = "已选中";
    public String uncheckedText = "未选中";
    public String termGuidelinesText = "服务协议和隐私政策等指引";
    public String termDisagreeText = "不同意";
    public String termAgreeText = "同意并继续";

    /**
     * Maps the language type to a locale, then overwrites every field from the localized
     * resources. A null languageType throws a NullPointerException at the switch, outside the try
     * block. Any enum value without a case leaves both codes empty, producing the root locale.
     */
    public void applyLanguage(Context context, OLLanguageType languageType) {
        Configuration oldConfig = context.getResources().getConfiguration();
        Configuration newConfig = new Configuration(oldConfig);

        // 设置语言
        String language = "";
        // Stays empty for English, so the check below builds a language-only locale such as "en".
        String country = "";
        switch (languageType) {
            case SIMPLIFIED_CHINESE:
                language = "zh";
                country = "CN";
                break;
            case TRADITIONAL_CHINESE:
                language = "zh";
                country = "HK";
                break;
            case ENGLISH:
                language = "en";
                break;
        }

        // Example: TRADITIONAL_CHINESE gives "zh" plus "HK", so the two-argument Locale is used;
        // ENGLISH has no country and takes the one-argument form.
        if (TextUtils.isEmpty(country)) {
            newConfig.setLocale(new Locale(language));
        } else {
            newConfig.setLocale(new Locale(language, country));
        }

        // Resources from this derived Context resolve against the chosen locale, while the ids are
        // still looked up by name through the original context.
        Context newContext = context.createConfigurationContext(newConfig);
        Resources res = newContext.getResources();

        // Fields are assigned in order, so if one lookup throws, the fields before it keep their
        // new text and the rest keep their previous values.
        try {
            authButtonText = res.getString(ResourceUtil.getStringId("gt_one_login_auth_btn", context));
            switchAccountText = res.getString(ResourceUtil.getStringId("gt_one_login_switch_account", context));
            termConnect1Text = res.getString(ResourceUtil.getStringId("gt_one_login_term_connect_1", context));
            termConnect2Text = res.getString(ResourceUtil.getStringId("gt_one_login_term_connect_2", context));
            termConnect3Text = res.getString(ResourceUtil.getStringId("gt_one_login_term_connect_3", context));
            termConnect4Text = res.getString(ResourceUtil.getStringId("gt_one_login_term_connect_4", context));
            termsUncheckedToastText = res.getString(ResourceUtil.getStringId("gt_one_login_terms_unchecked_toast", context));

            sloganCmText = res.getString(ResourceUtil.getStringId("gt_one_login_slogan_cm", context));
            sloganCtText = res.getString(ResourceUtil.getStringId("gt_one_login_slogan_ct", context));
            sloganCuText = res.getString(ResourceUtil.getStringId("gt_one_login_slogan_cu", context));
            termNameCmText = res.getString(ResourceUtil.getStringId("gt_one_login_term_name_cm", context));
            termNameCtText = res.getString(ResourceUtil.getStringId("gt_one_login_term_name_ct", context));
            termNameCuText = res.getString(ResourceUtil.getStringId("gt_one_login_term_name_cu", context));
            backText = res.getString(ResourceUtil.getStringId("gt_one_login_back", context));

            checkedText = res.getString(ResourceUtil.getStringId("gt_one_login_checked", context));
            uncheckedText = res.getString(ResourceUtil.getStringId("gt_one_login_unchecked", context));
            termGuidelinesText = res.getString(ResourceUtil.getStringId("gt_one_login_term_guidelines", context));
            termDisagreeText = res.getString(ResourceUtil.getStringId("gt_one_login_term_disagree", context));
            termAgreeText = res.getString(ResourceUtil.getStringId("gt_one_login_term_agree", context));
        } catch (Exception e) {
            androidx.appcompat.app.a_2.e(e, new StringBuilder("update language error: "));
        }
    }
}
