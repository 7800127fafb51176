/*
 * Maps integer status codes to a display text and a color int, and getStatus turns a code back
 * into a constant. Colors are parsed from hex strings once, when the enum is initialized.
 */
package com.lorleno.sports.user.data;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

public enum BallTkStatus {
    /**
     * Code -1 is also the fallback that getStatus returns. FAILURE and CLOSED share this color
     * value.
     */
    DEFAULT(-1, "支付失败", Color.parseColor("#a5a5a5")),
    START(0, "待付款", Color.parseColor("#e8546d")),
    PROCESS(1, "处理中", Color.parseColor("#B70C3F")),
    SUCCESS(2, "成功", Color.parseColor("#00cf79")),
    FAILURE(3, "失败", Color.parseColor("#a5a5a5")),
    CLOSED(4, "关闭", Color.parseColor("#a5a5a5"));

    @SerializedName("status")
    private int status;

    @SerializedName("text")
    private String text;

    @SerializedName("color")
    private int color;

    private BallTkStatus(int status, String text, int color) {
        this.status = status;
        this.text = text;
        this.color = color;
    }

    /**
     * Scans values() in declaration order and returns the first constant with the same code. Codes
     * are distinct, so at most one matches. Example: 2 gives SUCCESS, and 7 matches nothing, so it
     * gives DEFAULT.
     */
    public static BallTkStatus getStatus(int status) {
        for (BallTkStatus memberStatus : BallTkStatus.values()) {
            if (memberStatus.getStatus() == status) {
                return memberStatus;
            }
        }
        return DEFAULT;
    }

    public int getColor() {
        return color;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

}
