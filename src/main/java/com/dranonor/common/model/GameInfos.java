package com.dranonor.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameInfos implements Serializable {

    /**
     * Primitive fields such as gameId, sort, isMyGame and status read as 0 when the key is absent
     * or null, so 0 cannot be told apart from missing.
     */
    @SerializedName("gameId")
    public int gameId;

    @SerializedName("gameName")
    public String gameName;

    @SerializedName("gameIntroduce")
    public String gameIntroduce;

    @SerializedName("gameRoom")
    public String gameRoom;

    @SerializedName("gameScreenshot")
    public String gameScreenshot;

    @SerializedName("typeName")
    public String typeName;

    @SerializedName("typeId")
    public String typeId;

    @SerializedName("sort")
    public int sort;

    @SerializedName("gameIcon")
    public String gameIcon;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("gameLabel")
    public String gameLabel;

    @SerializedName("isMyGame")
    public int isMyGame;

    @SerializedName("gameXml")
    public String gameXml;

    @SerializedName("modularTitle")
    public String modularTitle;

    @SerializedName("gameOperation")
    public String gameOperation;

    @SerializedName("gameBrief")
    public String gameBrief;

    @SerializedName("modularId")
    public String modularId;

    @SerializedName("gameDefaultKeyName")
    public String gameDefaultKeyName;

    /**
     * Private here and public elsewhere makes no difference to Gson, which reads and writes fields
     * directly; the access level only steers Java callers to the getters.
     */
    @SerializedName("gameDefaultKey")
    private  String  gameDefaultKey;

    @SerializedName("configVersion")
    private String configVersion;

    @SerializedName("gameCheckPoint")
    public List<GameCheckPointDTO> gameCheckPoint;

    @SerializedName("status")
    public int status;

    /**
     * Has no getter or setter and is not set by the full constructor; it is reached only through
     * the public field.
     */
    @SerializedName("command")
    public String command;

    @SerializedName("gameAdaptedVersion")
    private String gameAdaptedVersion;

    @SerializedName("gameCompatibleSimulator")
    private String gameCompatibleSimulator;

    /**
     * simulatorName, simulatorType and simulatorFileList likewise have no accessors and are filled
     * only by parsing or direct field writes.
     */
    @SerializedName("simulatorName")
    public String simulatorName;

    @SerializedName("simulatorType")
    public String simulatorType;

    @SerializedName("simulatorFileList")
    public String simulatorFileList;

    /**
     * transient keeps both UI flags out of Gson output and Java serialization. The false default
     * applies on construction, including Gson parsing through the no-arg constructor. Java
     * deserialization skips field initializers and leaves both null, so unboxing a getter's result
     * then throws.
     */
    private transient Boolean isShowDeleteGameCheckbox = false;

    private transient Boolean isChecked = false;

    /**
     * Same JSON key as the list inside GameSkillDTO: here it holds per-role entries, there the
     * skills of one role.
     */
    @SerializedName("gameSkill")
    private List<GameSkillDTO> gameSkill;

    /**
     * A missing key leaves this false. The getter isThirdPartyPackage() shares the field's name,
     * but Gson ignores methods, so only the key above counts.
     */
    @SerializedName("isThirdPartyPackage")
    public boolean isThirdPartyPackage;

    @SerializedName("thirdPartyApkUrl")
    public String thirdPartyApkUrl;

    @SerializedName("thirdPartyPackageName")
    public String thirdPartyPackageName;

    public Boolean getShowDeleteGameCheckbox() {
        return isShowDeleteGameCheckbox;
    }

    public void setShowDeleteGameCheckbox(Boolean showDeleteGameCheckbox) {
        isShowDeleteGameCheckbox = showDeleteGameCheckbox;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public boolean isThirdPartyPackage() {
        return isThirdPartyPackage;
    }

    public void setThirdPartyPackage(boolean thirdPartyPackage) {
        isThirdPartyPackage = thirdPartyPackage;
    }

    public String getThirdPartyApkUrl() {
        return thirdPartyApkUrl;
    }

    public void setThirdPartyApkUrl(String thirdPartyApkUrl) {
        this.thirdPartyApkUrl = thirdPartyApkUrl;
    }

    public String getThirdPartyPackageName() {
        return thirdPartyPackageName;
    }

    public void setThirdPartyPackageName(String thirdPartyPackageName) {
        this.thirdPartyPackageName = thirdPartyPackageName;
    }

    /**
     * Returned and stored by reference, so changes made through the list show up in this object
     * and in any other holder of it.
     */
    public List<GameSkillDTO> getGameSkill() {
        return gameSkill;
    }

    public void setGameSkill(List<GameSkillDTO> gameSkill) {
        this.gameSkill = gameSkill;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public String getGameDefaultKey() {
        return gameDefaultKey;
    }

    public void setGameDefaultKey(String gameDefaultKey) {
        this.gameDefaultKey = gameDefaultKey;
    }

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

    public List<GameCheckPointDTO> getGameCheckPoint() {
        return gameCheckPoint;
    }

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

    public String getGameDefaultKeyName() {
        return gameDefaultKeyName;
    }

    public void setGameDefaultKeyName(String gameDefaultKeyName) {
        this.gameDefaultKeyName = gameDefaultKeyName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGameAdaptedVersion() {
        return gameAdaptedVersion;
    }

    public void setGameAdaptedVersion(String gameAdaptedVersion) {
        this.gameAdaptedVersion = gameAdaptedVersion;
    }

    public String getGameCompatibleSimulator() {
        return gameCompatibleSimulator;
    }

    public void setGameCompatibleSimulator(String gameCompatibleSimulator) {
        this.gameCompatibleSimulator = gameCompatibleSimulator;
    }

    /**
     * Check point entry with camelCase keys and primitive ints, so a missing id or gameId becomes
     * 0 rather than null.
     */
    public static class GameCheckPointDTO implements Serializable {

        @SerializedName("checkpointName")
        private String checkpointName;

        @SerializedName("checkpointPicture")
        private String checkpointPicture;

        @SerializedName("configName")
        private String configName;

        @SerializedName("createTime")
        private String createTime;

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

    /**
     * Keys here are snake_case (create_time, game_id, role_icon and so on), unlike the rest of the
     * model. The boxed Integer fields stay null when absent, where the outer int gameId would read
     * 0.
     */
    public static class GameSkillDTO implements Serializable {

        @SerializedName("create_time")
        private String createTime;

        @SerializedName("game_id")
        private Integer gameId;

        @SerializedName("gameSkill")
        private List<GameSkilloBject> gameSkill;

        @SerializedName("id")
        private Integer id;

        @SerializedName("role_icon")
        private String roleIcon;

        @SerializedName("role_memory")
        private String roleMemory;

        @SerializedName("role_memory_address")
        private String roleMemoryAddress;

        @SerializedName("role_name")
        private String roleName;

        public String getRoleIcon() {
            return roleIcon;
        }

        public void setRoleIcon(String roleIcon) {
            this.roleIcon = roleIcon;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public List<GameSkilloBject> getGameSkill() {
            return gameSkill;
        }

        public void setGameSkill(List<GameSkilloBject> gameSkill) {
            this.gameSkill = gameSkill;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getRoleMemoryAddress() {
            return roleMemoryAddress;
        }

        public void setRoleMemoryAddress(String roleMemoryAddress) {
            this.roleMemoryAddress = roleMemoryAddress;
        }

        public String getRoleMemory() {
            return roleMemory;
        }

        public void setRoleMemory(String roleMemory) {
            this.roleMemory = roleMemory;
        }

        public Integer getGameId() {
            return gameId;
        }

        public void setGameId(Integer gameId) {
            this.gameId = gameId;
        }

        /**
         * Must stay Serializable: it is reachable from GameInfos through gameSkill, and a single
         * non-serializable element fails the whole write with NotSerializableException.
         */
        public static class GameSkilloBject implements Serializable{

            @SerializedName("gameRoleId")
            private Integer gameRoleId;

            @SerializedName("id")
            private Integer id;

            @SerializedName("skillKeyName")
            private String skillKeyName;

            @SerializedName("skillKeyValue")
            private String skillKeyValue;

            @SerializedName("skillName")
            private String skillName;

            @SerializedName("skillPicture")
            private String skillPicture;

            @SerializedName("skillShortcut")
            private String skillShortcut;


            public Integer getGameRoleId() {
                return gameRoleId;
            }

            public void setGameRoleId(Integer gameRoleId) {
                this.gameRoleId = gameRoleId;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getSkillKeyName() {
                return skillKeyName;
            }

            public void setSkillKeyName(String skillKeyName) {
                this.skillKeyName = skillKeyName;
            }

            public String getSkillKeyValue() {
                return skillKeyValue;
            }

            public void setSkillKeyValue(String skillKeyValue) {
                this.skillKeyValue = skillKeyValue;
            }

            public String getSkillName() {
                return skillName;
            }

            public void setSkillName(String skillName) {
                this.skillName = skillName;
            }

            public String getSkillPicture() {
                return skillPicture;
            }

            public void setSkillPicture(String skillPicture) {
                this.skillPicture = skillPicture;
            }

            public String getSkillShortcut() {
                return skillShortcut;
            }

            public void setSkillShortcut(String skillShortcut) {
                this.skillShortcut = skillShortcut;
            }
        }

    }


    /**
     * Lists are kept by reference, not copied. gameDefaultKeyName, command, gameAdaptedVersion,
     * gameCompatibleSimulator and the simulator fields are not parameters here and stay null; the
     * transient flags still start false.
     */
    public GameInfos(int gameId, String gameIntroduce, String gameRoom, String gameScreenshot, String typeName, int sort, String gameIcon, List<GameCheckPointDTO> gameCheckPoint, int isMyGame, String gameXml, String gameName, String createTime, String gameLabel, String modularTitle, String gameOperation, String typeId, String gameBrief, String modularId, int status, String gameDefaultKey, List<GameSkillDTO> gameSkill, String configVersion, boolean isThirdPartyPackage, String thirdPartyApkUrl, String thirdPartyPackageName) {
        this.gameId = gameId;
        this.gameIntroduce = gameIntroduce;
        this.gameRoom = gameRoom;
        this.gameScreenshot = gameScreenshot;
        this.typeName = typeName;
        this.sort = sort;
        this.gameIcon = gameIcon;
        this.gameCheckPoint = gameCheckPoint;
        this.isMyGame = isMyGame;
        this.gameXml = gameXml;
        this.gameName = gameName;
        this.createTime = createTime;
        this.gameLabel = gameLabel;
        this.modularTitle = modularTitle;
        this.gameOperation = gameOperation;
        this.typeId = typeId;
        this.gameBrief = gameBrief;
        this.modularId = modularId;
        this.status = status;
        this.gameDefaultKey = gameDefaultKey;
        this.gameSkill = gameSkill;
        this.configVersion = configVersion;
        this.isThirdPartyPackage = isThirdPartyPackage;
        this.thirdPartyApkUrl = thirdPartyApkUrl;
        this.thirdPartyPackageName = thirdPartyPackageName;
    }

    /**
     * Gson uses a no-arg constructor when one exists. That is what gives the transient flags their
     * false defaults on parsed objects; without it they would be null.
     */
    public GameInfos() {
    }


}
