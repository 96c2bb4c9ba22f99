/*
 * Holds app version data read from a server response. The fields have no setters or constructor,
 * so they are filled only through reflection, such as a JSON parser, and otherwise stay null and
 * 0.
 */
package com.dranonor.common.model.bean;

/**
 * App version info from /mobile/lmVersion/getUpdateVersionRegisterChannelCode.
 */
public class appinfo {
    private String updateCode;
    private String channelCode;
    private String updateContent;
    /**
     * Defaults to 0 if never set.
     */
    private int isUpdate;
    private String updatePath;

    public String getUpdateCode() {
        return updateCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getUpdatePath() {
        return updatePath;
    }
}
