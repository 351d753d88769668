package com.iot.curtainbot.widget;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Removes the underline that ClickableSpan draws under links. Set it over the text after the
 * link spans: spans are applied in the order they were added, so it runs last and wins.
 */
public class NoUnderlineSpan extends CharacterStyle implements UpdateAppearance {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
