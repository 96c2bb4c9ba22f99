package com.dranonor.arcadeinterface.ui.progressarc;

/**
 * One save of the list: its title and its file name.
 */
public class SaveGameProgress {
    public String saveName;
    public String saveTime;

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }
}
