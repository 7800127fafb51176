/*
 * Abstract base for recorded behaviors to upload. Subclasses supply the upload string, the success
 * flag and the BehaviorType, while this class holds a retry counter starting at 0 and a parameter
 * map. Every member carries Room's @Ignore, so none of them is stored as a column.
 */
package com.lorleno.sports.baselib.entity;

import androidx.room.Ignore;

import java.util.HashMap;

public abstract class BaseBehavior {

    @Ignore
    public abstract String getUpStr();

    @Ignore
    public abstract boolean isUpSuc();

    @Ignore
    public int uploadTryTimes = 0;

    @Ignore
    public HashMap<String, Object> param;

    @Ignore
    public abstract BehaviorType getBevaviorTypeName();

    @Ignore
    public void setParam(HashMap<String, Object> hashMap) {
        // Keeps the caller's map itself, not a copy, so later changes to that map show up here.
        this.param = hashMap;
    }

    public enum BehaviorType {
        /**
         * 默认类型，也可以解析异常时候用
         */
        NONE(0, ""),

        /**
         * 首页标签页切换
         */
        HOME_TAG(1, ""),

        /**
         * 赛事详情页面
         */
        MATCH_DETAIL(2, ""),

        /**
         * 小窗打开
         */
        FLOAT_WINDOW_OPEN(3, ""),

        /**
         * 小窗关闭
         */
        FLOAT_WINDOW_CLOSE(4, ""),

        /**
         * typeOfValue returns the first constant whose code matches, so any new constant added
         * above needs a code no other constant uses.
         */
        ;

        private final int type;
        private final String uploadUrl;

        /**
         * Linear search by numeric code. For example, 3 gives FLOAT_WINDOW_OPEN, while an unknown
         * code such as 7 falls back to NONE instead of throwing.
         */
        public static BehaviorType typeOfValue(int value) {
            for (BehaviorType type : BehaviorType.values()) {
                if (type.getType() == value) {
                    return type;
                }
            }
            return NONE;
        }

        private BehaviorType(int type, String uploadUrl) {
            this.type = type;
            this.uploadUrl = uploadUrl;
        }

        /**
         * @return 返回 type
         */
        public int getType() {
            return type;
        }

        /**
         * @return 返回 uploadUrl
         */
        public String getUpUrl() {
            return uploadUrl;
        }
    }
}
