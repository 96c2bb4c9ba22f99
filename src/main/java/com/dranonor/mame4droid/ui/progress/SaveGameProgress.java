package com.dranonor.mame4droid.ui.progress;

/**
 * One save of the list. saveName is -1 for the quick save; saveTime names the save's files.
 */
public class SaveGameProgress {
    public int saveName;
    public String saveTime;
    public String fileName;

    public SaveGameProgress(int saveName, String saveTime, String fileName) {
        this.saveName = saveName;
        this.saveTime = saveTime;
        this.fileName = fileName;
    }

    public int getSaveName() {
        return saveName;
    }
}
