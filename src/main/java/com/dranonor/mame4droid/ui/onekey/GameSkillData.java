/*
 * Gson model for a level: checkpointName and checkpointPicture are tied to JSON keys of the same
 * names through @SerializedName, so renaming the Java fields leaves the JSON format unchanged.
 */
package com.dranonor.mame4droid.ui.onekey;

import com.google.gson.annotations.SerializedName;

/**
 * @Description:关卡信息
 */
public class GameSkillData {
    @SerializedName("checkpointName")
    private String checkpointName;
    @SerializedName("checkpointPicture")
    private String checkpointPicture;

    public String getCheckpointName() {
        return checkpointName;
    }

    public void setCheckpointName(String checkpointName) {
        this.checkpointName = checkpointName;
    }

    public String getCheckpointPicture() {
        return checkpointPicture;
    }

    public void setCheckpointPicture(String checkpointPicture) {
        this.checkpointPicture = checkpointPicture;
    }
}
