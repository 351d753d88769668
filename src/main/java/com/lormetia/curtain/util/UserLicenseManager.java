/*
 * Builds a SpannableStringBuilder copy of a sentence in which a license phrase, and optionally a
 * privacy phrase, is colored and clickable; a tap opens CommonWebviewActivity with a "targetUrl"
 * extra. The public builders store the Context they receive in a field that the span classes read
 * at click time, so every span from one manager uses the Context of the latest builder call. Each
 * tap must pass two checks: ViewUtil's shared double-click timer and the canClick flag set through
 * setClickable.
 */
package com.lormetia.curtain.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.lormetia.curtain.feature.webview.CommonWebviewActivity;

import java.util.Locale;

/**
 * 用户协议
 */
public class UserLicenseManager {
    /**
     * Read by both span classes when a span is tapped, not when it is built.
     */
    Context context;
    private boolean canClick = true;

    /**
     * privacString may be null; then only userLicense becomes a link, with span type 0.
     */
    public SpannableStringBuilder getWelcomString(Context context,String text, String userLicense, String privacString) {
        this.context = context;
        return spannableString(text, userLicense,privacString);
    }

    public SpannableStringBuilder getGreen(Context context, String text, String userLicense) {
        this.context = context;
        return spannableStringNew(text, userLicense);
    }
    /**
     * Only the first occurrence counts: content "Read the Terms" with tag "Terms" gives {9, 14}. A
     * missing tag gives start -1 and end tag.length() - 1, which is why every caller checks start
     * >= 0 before setting spans.
     */
    private int[] getIndex(String content, String tag) {
        int start = content.indexOf(tag);
        int end = start + tag.length();
        return new int[]{start,end};
    }

    private SpannableStringBuilder spannableString(String content,String userLicense, String privacString) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(content);

        // Two separate color span objects are needed because calling setSpan with a span already
        // attached to the builder moves it instead of adding a second range.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#019FE8"));
        ForegroundColorSpan foregroundColorSpanOne = new ForegroundColorSpan(Color.parseColor("#019FE8"));


        // Without a privacy phrase the license phrase alone links, to the license page (type 0).
        if (privacString ==null){
            int[] indextwo = getIndex(content, userLicense);
            if (indextwo[0] >= 0){
                // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right after the phrase extend the
                // link and color; text inserted before it does not.
                spannableStringBuilder.setSpan(new MyClickableSpan(0), indextwo[0], indextwo[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(foregroundColorSpan, indextwo[0], indextwo[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            return spannableStringBuilder;
        }else {
            int[] indextwo = getIndex(content, userLicense);
            // The privacy phrase gets type 1 and the license phrase type 0; a phrase that is
            // absent from content stays plain while the other still links.
            int[] indexoe = getIndex(content, privacString);
            if (indexoe[0] >= 0) {
                spannableStringBuilder.setSpan(new MyClickableSpan(1), indexoe[0], indexoe[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(foregroundColorSpanOne, indexoe[0], indexoe[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            if (indextwo[0] >= 0) {
                spannableStringBuilder.setSpan(new MyClickableSpan(0), indextwo[0], indextwo[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(foregroundColorSpan, indextwo[0], indextwo[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            return spannableStringBuilder;
        }
    }
    private SpannableStringBuilder spannableStringNew(String content, String userLicense) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(content);
        // The color string carries an alpha channel, and the link is MyNewClickableSpan, which
        // ignores the locale.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF08D269"));
        int[] indexoe = getIndex(content, userLicense);
        if (indexoe[0] >= 0) {
            spannableStringBuilder.setSpan(new MyNewClickableSpan(2), indexoe[0], indexoe[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan, indexoe[0], indexoe[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableStringBuilder;
    }
    /**
     * onClick reads this flag on every tap, so it also enables or disables spans built earlier.
     */
    public void setClickable(boolean flag) {
        canClick = flag;
    }

    /**
     * Type 0 selects the license page and type 1 the privacy page, each with one address for a
     * "zh" locale and one for any other; any other type starts the activity with no "targetUrl"
     * extra.
     */
    private class MyClickableSpan extends ClickableSpan {
        int mType;

        MyClickableSpan(int index) {
            mType = index;
        }

        @Override
        public void onClick(View view) {

            // The double-click check runs before canClick, so a tap while disabled still resets
            // ViewUtil's shared one-second window.
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            if (!canClick) {
                return;
            }
            Intent intent = new Intent(context, CommonWebviewActivity.class);
            // Only the language part is compared, so "zh" with any region takes the first address.
            Locale cur = LanguageUtil.getCurrentLocale(context);
            if (mType == 0){
                if (cur.getLanguage().equals("zh")) {
                    intent.putExtra("targetUrl","https://w.docs-host.example/APPdiaoyong/2022/1027/162.html");
                }else {
                    intent.putExtra("targetUrl","https://w.docs-host.example/APPdiaoyong/2022/1213/175.html");
                }
            }else if (mType == 1){
                if (cur.getLanguage().equals("zh")) {
                    intent.putExtra("targetUrl","https://w.docs-host.example/APPdiaoyong/2022/1027/161.html");
                }else {
                    intent.putExtra("targetUrl","https://w.docs-host.example/APPdiaoyong/2022/1213/174.html");
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Opens the same address that MyClickableSpan uses for type 0 in a "zh" locale, whatever mType
     * or the locale is.
     */
    private class MyNewClickableSpan extends ClickableSpan {
        int mType;

        MyNewClickableSpan(int index) {
            mType = index;
        }

        @Override
        public void onClick(View view) {

            if (ViewUtil.isFastDoubleClick()) {
                return;
            }
            if (!canClick) {
                return;
            }
            Intent intent = new Intent(context, CommonWebviewActivity.class);
            intent.putExtra("targetUrl","https://w.docs-host.example/APPdiaoyong/2022/1027/162.html");
            context.startActivity(intent);
        }
    }
}
