package com.lormetia.curtain.bean.model;

import java.util.List;

/**
 * One app upgrade record of appupgradecfg; the reply's data is a list of them and callers use the
 * first. All values arrive as strings.
 */
public class AppUpgradeBean extends BaseResponse<List<AppUpgradeBean>> {

    /**
     * Newest version code, compared with the installed one after Integer.parseInt.
     */
    private String newappver;
    /**
     * Newest version name shown in the prompt.
     */
    private String newappverdesc;
    /**
     * "1" when the record is active.
     */
    private String enableflagcode;
    /**
     * Download address of the apk.
     */
    private String upgradepath;
    /**
     * Upgrade notes in Chinese.
     */
    private String upgradecont;
    /**
     * Upgrade notes for other languages.
     */
    private String upgradecontlangdesc;
    /**
     * "1" lets the user skip the update, "2" forces it.
     */
    private String upgrademodecode;
    /**
     * MD5 of the apk, handed to the update dialog.
     */
    private String md5;

    public String getNewappver() {
        return newappver;
    }

    public String getNewappverdesc() {
        return newappverdesc;
    }

    public String getEnableflagcode() {
        return enableflagcode;
    }

    public String getUpgradepath() {
        return upgradepath;
    }

    public String getUpgradecont() {
        return upgradecont;
    }

    public String getUpgradecontlangdesc() {
        return upgradecontlangdesc;
    }

    public String getUpgrademodecode() {
        return upgrademodecode;
    }

    public String getMd5() {
        return md5;
    }

    @Override
    public String toString() {
        return "AppUpgradeBean{" +
                "newappver='" + newappver + '\'' +
                ", newappverdesc='" + newappverdesc + '\'' +
                ", enableflagcode='" + enableflagcode + '\'' +
                ", upgradepath='" + upgradepath + '\'' +
                ", upgrademodecode='" + upgrademodecode + '\'' +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
