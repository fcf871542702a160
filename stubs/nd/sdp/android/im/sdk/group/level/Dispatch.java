package nd.sdp.android.im.sdk.group.level;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's IM SDK): the body of a group level notice: the group, its new level setting,
 * and for a degrade the level before and the cause (0: changed by hand, 2: expired, else: no longer
 * qualified).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Dispatch {
    @JsonProperty("group")
    private GroupInfo group;
    @JsonProperty("setting")
    private LevelSetting setting;

    public GroupInfo getGroup() {
        return group;
    }

    public LevelSetting getSetting() {
        return setting;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GroupInfo {
        @JsonProperty("gname")
        private String groupName;

        public String getGroupName() {
            return groupName;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LevelSetting {
        @JsonProperty("level_num")
        private int levelNum;
        @JsonProperty("level_name")
        private String levelName;

        public int getLevelNum() {
            return levelNum;
        }

        public String getLevelName() {
            return levelName;
        }
    }

    public static class DispatchGroupLevelUpgrade extends Dispatch {
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DispatchGroupLevelDegrade extends Dispatch {
        @JsonProperty("cause")
        private int cause;
        @JsonProperty("last_setting")
        private LevelSetting lastSetting;

        public int getCause() {
            return cause;
        }

        public LevelSetting getLastSetting() {
            return lastSetting;
        }
    }
}
