/*
 * Holds one game record as parsed from a JSON response by Gson, with each @SerializedName value
 * giving the JSON key a field is read from and written to. Most top-level fields are public and
 * also have getters and setters, while gameDefaultKey, gameSkill and configVersion are private and
 * reachable only through accessors. Nested lists hold checkpoint entries and skill groups, and
 * each skill group carries its own list of GameSkilloBject entries, giving a three-level tree. No
 * accessor copies or checks its value, so lists returned by the getters are the same instances
 * held here.
 */
package com.dranonor.arcadeinterface.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 游戏信息接口返回数据
 */
public class GameInfos {

    /**
     * The annotation value, not the field name, is matched against the JSON key, so a field may be
     * renamed freely but changing the string breaks parsing. A missing key leaves this primitive
     * at 0.
     */
    @SerializedName("gameId")
    public int gameId;

    @SerializedName("gameIntroduce")
    public String gameIntroduce;

    @SerializedName("gameRoom")
    public String gameRoom;

    @SerializedName("gameScreenshot")
    public String gameScreenshot;

    @SerializedName("typeName")
    public String typeName;

    @SerializedName("sort")
    public int sort;

    @SerializedName("gameIcon")
    public String gameIcon;

    /**
     * Null when the key is absent, not an empty list, so callers iterating it need a null check.
     */
    @SerializedName("gameCheckPoint")
    public List<GameCheckPointDTO> gameCheckPoint;

    /**
     * An absent key and an explicit 0 both end up as 0 here, so the two cannot be told apart.
     */
    @SerializedName("isMyGame")
    public int isMyGame;

    @SerializedName("gameXml")
    public String gameXml;

    @SerializedName("gameName")
    public String gameName;

    /**
     * Kept as the raw text of the response; no date parsing happens in this class.
     */
    @SerializedName("createTime")
    public String createTime;

    @SerializedName("gameLabel")
    public String gameLabel;

    @SerializedName("modularTitle")
    public String modularTitle;

    @SerializedName("gameOperation")
    public String gameOperation;

    /**
     * typeId and modularId are Strings while gameId is an int. Gson turns a JSON number into text
     * for a String field, but a non-numeric string sent for an int field makes parsing fail with a
     * JsonSyntaxException.
     */
    @SerializedName("typeId")
    public String typeId;

    @SerializedName("gameBrief")
    public String gameBrief;

    @SerializedName("modularId")
    public String modularId;

    @SerializedName("status")
    public int status;

    @SerializedName("gameDefaultKey")
    private String gameDefaultKey;

    /**
     * Each GameSkillDTO element is one role entry with its own nested skill list, sharing the JSON
     * key name gameSkill with this field one level up.
     */
    @SerializedName("gameSkill")
    private List<GameSkillDTO> gameSkill;

    /**
     * Returns the stored list itself, so changes made to it by a caller show up in this object.
     */
    public List<GameSkillDTO> getGameSkill() {
        return gameSkill;
    }

    public void setGameSkill(List<GameSkillDTO> gameSkill) {
        this.gameSkill = gameSkill;
    }

    public Object getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(Object configVersion) {
        this.configVersion = configVersion;
    }

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a number becomes a Double,
     * a string a String, an object a LinkedTreeMap and an array an ArrayList. Callers must check
     * the type before casting.
     */
    @SerializedName("configVersion")
    private Object configVersion;

    /**
     * Gson builds instances through this no-argument constructor, so fields whose keys are absent
     * from the JSON keep their Java defaults: 0 for int and null for references.
     */
    public GameInfos() {

    }

    /**
     * Takes all 22 fields positionally in declaration order. Many neighbouring parameters are
     * Strings, so swapping two of them still compiles and silently stores values in the wrong
     * fields.
     */
    public GameInfos(int gameId, String gameIntroduce, String gameRoom, String gameScreenshot, String typeName, int sort, String gameIcon, List<GameCheckPointDTO> gameCheckPoint, int isMyGame, String gameXml, String gameName, String createTime, String gameLabel, String modularTitle, String gameOperation, String typeId, String gameBrief, String modularId, int status, String gameDefaultKey, List<GameSkillDTO> gameSkill, Object configVersion) {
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One checkpoint entry from the gameCheckPoint array. Its ids are primitive ints, so a missing
     * id reads as 0 rather than null.
     */
    public static class GameCheckPointDTO {

        @SerializedName("checkpointName")
        private String checkpointName;
        @SerializedName("configName")
        private String configName;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("gameId")
        private int gameId;
        @SerializedName("id")
        private int id;

        /**
         * Declared apart from the other keys but parsed the same way, since Gson matches by
         * annotation name regardless of field order.
         */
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
     * One role entry from the gameSkill array. Its JSON keys are snake_case, unlike the camelCase
     * keys of the outer class, and the annotations carry that mapping.
     */
    public static class GameSkillDTO {

        @SerializedName("role_icon")
        private String roleIcon;
        @SerializedName("role_name")
        private String roleName;
        @SerializedName("create_time")
        private String createTime;
        /**
         * Boxed Integer, unlike the int ids of GameCheckPointDTO, so an absent or null id stays
         * null and unboxing it into an int throws NullPointerException.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("role_memory_address")
        private String roleMemoryAddress;
        @SerializedName("role_memory")
        private String roleMemory;
        @SerializedName("game_id")
        private Integer gameId;
        /**
         * Inner key gameSkill, written in camelCase among snake_case siblings; it must match the
         * JSON exactly or the list stays null.
         */
        @SerializedName("gameSkill")
        private List<GameSkilloBject> gameSkill;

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
         * One skill from a role's nested gameSkill list. All of its fields are boxed or
         * references, so any absent key leaves null.
         */
        public static class GameSkilloBject {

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

            /**
             * Like every accessor in this file, hands back the field without checks, so a null
             * from parsing reaches the caller unchanged.
             */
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

            /**
             * Accepts null as well; nothing validates the value.
             */
            public void setSkillShortcut(String skillShortcut) {
                this.skillShortcut = skillShortcut;
            }
        }
    }

}
