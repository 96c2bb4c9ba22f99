/*
 * A plain Gson model for one game record and its list of checkpoints. Each field carries
 * @SerializedName with its JSON key, so Gson maps the response by those keys rather than by the
 * Java field names, and renaming a field leaves the mapping intact. The getters and setters only
 * read and write fields; nothing validates, converts or copies values.
 */
package com.dranonor.mame4droid.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppGameInfos {

    /**
     * When a key is absent from the JSON, int fields stay at 0 and String or List fields stay
     * null, so callers cannot assume any value is present.
     */
    @SerializedName("gameId")
    private int gameId;
    @SerializedName("gameIntroduce")
    private String gameIntroduce;
    @SerializedName("gameRoom")
    private String gameRoom;
    @SerializedName("gameScreenshot")
    private String gameScreenshot;
    @SerializedName("typeName")
    private String typeName;
    @SerializedName("sort")
    private int sort;
    @SerializedName("gameIcon")
    private String gameIcon;
    /**
     * Gson reads the List's generic type and builds one nested GameCheckPointDTO for each element
     * of the JSON array.
     */
    @SerializedName("gameCheckPoint")
    private List<GameCheckPointDTO> gameCheckPoint;
    /**
     * Stored as an int flag rather than a boolean, and passed through exactly as received.
     */
    @SerializedName("isMyGame")
    private int isMyGame;
    @SerializedName("gameXml")
    private String gameXml;
    @SerializedName("gameName")
    private String gameName;
    /**
     * Kept as the raw string from the JSON and never parsed into a date here.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("gameLabel")
    private String gameLabel;
    @SerializedName("modularTitle")
    private String modularTitle;
    @SerializedName("gameOperation")
    private String gameOperation;
    @SerializedName("typeId")
    private String typeId;
    @SerializedName("gameBrief")
    private String gameBrief;
    @SerializedName("modularId")
    private String modularId;
    @SerializedName("status")
    private int status;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameIntroduce() {
        return gameIntroduce;
    }

    public void setGameIntroduce(String gameIntroduce) {
        this.gameIntroduce = gameIntroduce;
    }

    public String getGameRoom() {
        return gameRoom;
    }

    public void setGameRoom(String gameRoom) {
        this.gameRoom = gameRoom;
    }

    public String getGameScreenshot() {
        return gameScreenshot;
    }

    public void setGameScreenshot(String gameScreenshot) {
        this.gameScreenshot = gameScreenshot;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it shows up in this
     * object.
     */
    public List<GameCheckPointDTO> getGameCheckPoint() {
        return gameCheckPoint;
    }

    /**
     * Stores the caller's list reference as given, with no copy.
     */
    public void setGameCheckPoint(List<GameCheckPointDTO> gameCheckPoint) {
        this.gameCheckPoint = gameCheckPoint;
    }

    public int getIsMyGame() {
        return isMyGame;
    }

    public void setIsMyGame(int isMyGame) {
        this.isMyGame = isMyGame;
    }

    public String getGameXml() {
        return gameXml;
    }

    public void setGameXml(String gameXml) {
        this.gameXml = gameXml;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGameLabel() {
        return gameLabel;
    }

    public void setGameLabel(String gameLabel) {
        this.gameLabel = gameLabel;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getGameOperation() {
        return gameOperation;
    }

    public void setGameOperation(String gameOperation) {
        this.gameOperation = gameOperation;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getGameBrief() {
        return gameBrief;
    }

    public void setGameBrief(String gameBrief) {
        this.gameBrief = gameBrief;
    }

    public String getModularId() {
        return modularId;
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Declared static so Gson can create it without an enclosing AppGameInfos. Each instance holds
     * its own gameId and id alongside the outer record's fields.
     */
    public static class GameCheckPointDTO {
        @SerializedName("checkpointName")
        private String checkpointName;
        @SerializedName("checkpointPicture")
        private String checkpointPicture;
        @SerializedName("configName")
        private String configName;
        /**
         * Uses the same createTime key as the outer record, but it is a separate field on each
         * checkpoint.
         */
        @SerializedName("createTime")
        private String createTime;
        /**
         * gameId and id are ints, so a missing key reads as 0 rather than null.
         */
        @SerializedName("gameId")
        private int gameId;
        @SerializedName("id")
        private int id;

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

        public String getConfigName() {
            return configName;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

}
