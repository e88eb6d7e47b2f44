package com.abc.allvideodownloader.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.util.AppUtils;
import app.util.PrefsHelper;
import base.ActivityBase;

/**
 * Shows the Instagram login page. Once the page has set the sessionid cookie, the session
 * (IsInstaLogin, session_id, user_id, csrf and the whole Cookies string) is stored and the screen
 * returns RESULT_OK with the cookies in the "key" extra.
 */
public class Main_Login_Act extends ActivityBase {
    public static final String LOGIN_URL = "https://www.instagram.com/accounts/login/";
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        webView = findViewById(R.id.webView);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LoginPageClient(this));
        webView.loadUrl(AppUtils.hostUrl(LOGIN_URL));
    }

    /**
     * Reads the cookies of a loaded page; does nothing until a non-empty sessionid is among them.
     */
    public void checkLogin(String url) {
        String cookies = CookieManager.getInstance().getCookie(url);
        String sessionId = cookieValue(cookies, "sessionid");
        if (sessionId.isEmpty()) {
            return;
        }
        PrefsHelper.from(this).preferences.edit()
                .putBoolean("IsInstaLogin", true)
                .putString("Cookies", cookies)
                .putString("csrf", cookieValue(cookies, "csrftoken"))
                .putString("session_id", sessionId)
                .putString("user_id", cookieValue(cookies, "ds_user_id"))
                .apply();
        setResult(RESULT_OK, new Intent().putExtra("key", cookies));
        finish();
    }

    /**
     * The value of one cookie in a "a=1; b=2" string, or "" when it is missing.
     */
    public static String cookieValue(String cookies, String name) {
        if (cookies == null) {
            return "";
        }
        for (String part : cookies.split(";")) {
            String pair = part.trim();
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }

    /** Keeps the login pages inside the WebView and checks the cookies after each one. */
    public static class LoginPageClient extends WebViewClient {
        public final Main_Login_Act activity;

        public LoginPageClient(Main_Login_Act activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            activity.checkLogin(url);
        }
    }
}
