package com.lorleno.sports.baselib.data.match;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class ChatTxtColor implements Serializable {

    /** A chat text colour: its value ("#rrggbb"), group, the nobility that unlocks it, status "1" = usable. */
    public static class ColorList implements Serializable {
        private String value;
        private int groupKey;
        private String nobility;
        private String status;
        private transient boolean click;

        public String getValue() {
            return value;
        }

        public int getGroupKey() {
            return groupKey;
        }

        public String getNobility() {
            return nobility;
        }

        public String getStatus() {
            return status;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
