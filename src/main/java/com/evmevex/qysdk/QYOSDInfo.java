/*
 * Carries a device's on-screen text overlay settings, which the session's GetOSDInfo callback
 * returns and SetOSDInfo sends.
 */
package com.evmevex.qysdk;

public class QYOSDInfo {
    /**
     * 是否叠加osd文字标签，0：不叠加；1：叠加
     */
    private int enableText;
    /**
     * osd文字标签
     */
    private String osdText;

    public int getEnableText() {
        return enableText;
    }

    /**
     * There is no range check, so values other than 0 and 1 are stored as given.
     */
    public void setEnableText(int enableText) {
        this.enableText = enableText;
    }

    public String getOsdText() {
        return osdText;
    }

    public void setOsdText(String osdText) {
        this.osdText = osdText;
    }
}
