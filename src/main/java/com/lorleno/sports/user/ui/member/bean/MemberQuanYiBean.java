package com.lorleno.sports.user.ui.member.bean;

import java.util.List;

/**
 * The member rights: the user's level and points, and the rights of every level.
 */
public class MemberQuanYiBean {
    private int currentLevel;
    private int currentLevelValue;
    private int currentLevelMinValue;
    private int nextLevelMinValue;
    private int remainValue;
    private List<PrivilegeDetailsBean> privilegeDetails;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getCurrentLevelValue() {
        return currentLevelValue;
    }

    public int getCurrentLevelMinValue() {
        return currentLevelMinValue;
    }

    public int getNextLevelMinValue() {
        return nextLevelMinValue;
    }

    public int getRemainValue() {
        return remainValue;
    }

    public List<PrivilegeDetailsBean> getPrivilegeDetails() {
        return privilegeDetails;
    }

    /** The rights of one level. */
    public static class PrivilegeDetailsBean {
        private int level;
        private int levelMinValue;
        private List<PrivilegeNameToValuesBean> privilegeNameToValues;

        public int getLevel() {
            return level;
        }

        public int getLevelMinValue() {
            return levelMinValue;
        }

        public List<PrivilegeNameToValuesBean> getPrivilegeNameToValues() {
            return privilegeNameToValues;
        }

        /** One right and its value at that level. */
        public static class PrivilegeNameToValuesBean {
            private int privilegeId;
            private String privilegeName;
            private String privilegeValue;

            public int getPrivilegeId() {
                return privilegeId;
            }

            public String getPrivilegeName() {
                return privilegeName;
            }

            public String getPrivilegeValue() {
                return privilegeValue;
            }
        }
    }
}
