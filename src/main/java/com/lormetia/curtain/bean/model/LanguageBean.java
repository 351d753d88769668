package com.lormetia.curtain.bean.model;

/**
 * One row of the language list: the name shown, its language code ("zh", "en") and whether it is
 * the current language.
 */
public class LanguageBean {

    private String language;
    private String locale;
    private boolean selected;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
