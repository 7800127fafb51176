package com.lorleno.sports.qmty2.model.entity;

import java.util.List;

/**
 * The price limits an author may set: tickets (qp) and diamonds (qz), the author's platform and
 * level labels, and the diamond limit of each platform/level (appProphecyRuleDTOList).
 */
public class MaterialPublishRule {
    private String qpLimit;
    private String qzLimit;
    private String platformLabel;
    private String levelLabel;
    private List<QzEntity> appProphecyRuleDTOList;

    public String getQpLimit() {
        return qpLimit;
    }

    public String getQzLimit() {
        return qzLimit;
    }

    public String getPlatformLabel() {
        return platformLabel;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public List<QzEntity> getAppProphecyRuleDTOList() {
        return appProphecyRuleDTOList;
    }

    /** The diamond limit of one platform and level label. */
    public static class QzEntity implements java.io.Serializable {
        private int platformLabel;
        private int levelLabel;
        private int qzLimit;

        public int getPlatformLabel() {
            return platformLabel;
        }

        public int getLevelLabel() {
            return levelLabel;
        }

        public int getQzLimit() {
            return qzLimit;
        }
    }
}
