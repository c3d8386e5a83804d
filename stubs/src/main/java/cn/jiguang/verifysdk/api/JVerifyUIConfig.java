// Stand-in for the JiGuang JVerification SDK (cn.jiguang.verifysdk, one-click login through the
// mobile operator), which no registry here serves and which needs a SIM and the operator gateway.
// The auth page's look: the builder keeps each setting by name; no auth page is drawn here.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each setter only records its value in a map under a fixed name, and build() copies that map and
 * the view list into unmodifiable collections. addCustomView and addNavControlView keep every view
 * they are given, but each stores its callback under one shared key, so a later call replaces the
 * callback from an earlier one. The SDK instead ties each added view to its own click callback.
 */
public class JVerifyUIConfig {
    private final Map<String, Object> settings;
    private final List<View> customViews;

    private JVerifyUIConfig(Builder builder) {
        settings = Collections.unmodifiableMap(new HashMap<>(builder.settings));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    public Object get(String name) {
        return settings.get(name);
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setAuthBGImgPath(String v) { return put("authBGImgPath", v); }
        public Builder setStatusBarColorWithNav(boolean v) { return put("statusBarColorWithNav", v); }
        public Builder setNavTransparent(boolean v) { return put("navTransparent", v); }
        public Builder setNavHidden(boolean v) { return put("navHidden", v); }
        public Builder setNavReturnBtnHidden(boolean v) { return put("navReturnBtnHidden", v); }
        public Builder setNavText(String v) { return put("navText", v); }
        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) {
            customViews.add(view);
            return put("navControlCallback", callback);
        }
        public Builder setLogoHidden(boolean v) { return put("logoHidden", v); }
        public Builder setNumberColor(int v) { return put("numberColor", v); }
        public Builder setNumFieldOffsetY(int v) { return put("numFieldOffsetY", v); }
        public Builder setNumberSize(Number v) { return put("numberSize", v); }
        public Builder setSloganHidden(boolean v) { return put("sloganHidden", v); }
        public Builder setLogBtnText(String v) { return put("logBtnText", v); }
        public Builder setLogBtnTextColor(int v) { return put("logBtnTextColor", v); }
        public Builder setLogBtnTextSize(int v) { return put("logBtnTextSize", v); }
        public Builder setLogBtnImgPath(String v) { return put("logBtnImgPath", v); }
        public Builder setLogBtnTextBold(boolean v) { return put("logBtnTextBold", v); }
        public Builder setLogBtnWidth(int v) { return put("logBtnWidth", v); }
        public Builder setLogBtnHeight(int v) { return put("logBtnHeight", v); }
        public Builder setLogBtnOffsetY(int v) { return put("logBtnOffsetY", v); }
        public Builder enableHintToast(boolean enable, Toast toast) {
            put("hintToastEnabled", enable);
            return put("hintToast", toast);
        }
        public Builder setAppPrivacyNavTitle1(String v) { return put("appPrivacyNavTitle1", v); }
        public Builder setAppPrivacyNavTitle2(String v) { return put("appPrivacyNavTitle2", v); }
        public Builder setAppPrivacyOne(String name, String url) {
            put("appPrivacyOneName", name);
            return put("appPrivacyOneUrl", url);
        }
        public Builder setAppPrivacyTwo(String name, String url) {
            put("appPrivacyTwoName", name);
            return put("appPrivacyTwoUrl", url);
        }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            put("appPrivacyBaseColor", baseColor);
            return put("appPrivacyLinkColor", linkColor);
        }
        public Builder setPrivacyUnderlineText(boolean v) { return put("privacyUnderlineText", v); }
        public Builder setPrivacyTextCenterGravity(boolean v) { return put("privacyTextCenterGravity", v); }
        public Builder setPrivacyTextSize(int v) { return put("privacyTextSize", v); }
        public Builder setPrivacyCheckboxSize(int v) { return put("privacyCheckboxSize", v); }
        public Builder setPrivacyOffsetX(int v) { return put("privacyOffsetX", v); }
        public Builder setPrivacyTextWidth(int v) { return put("privacyTextWidth", v); }
        public Builder setPrivacyTopOffsetY(int v) { return put("privacyTopOffsetY", v); }
        public Builder setCheckedImgPath(String v) { return put("checkedImgPath", v); }
        public Builder setUncheckedImgPath(String v) { return put("uncheckedImgPath", v); }
        public Builder setPrivacyNavTitleTextColor(int v) { return put("privacyNavTitleTextColor", v); }
        public Builder setPrivacyNavReturnBtn(View v) { return put("privacyNavReturnBtn", v); }
        public Builder setPrivacyNavColor(int v) { return put("privacyNavColor", v); }
        public Builder setPrivacyStatusBarColorWithNav(boolean v) { return put("privacyStatusBarColorWithNav", v); }
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(view);
            put("customViewFinishFlag", finishFlag);
            return put("customViewCallback", callback);
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
