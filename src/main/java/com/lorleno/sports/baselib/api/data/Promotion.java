package com.lorleno.sports.baselib.api.data;

/** A place band of a standings table (e.g. promotion, relegation): its id, colour and names. */
public class Promotion {
    public int promotionId;
    public String promotionColour;
    public String promotionCnName;
    public String promotionEnName;

    public int getPromotionId() {
        return promotionId;
    }

    public String getPromotionColour() {
        return promotionColour;
    }

    public String getPromotionCnName() {
        return promotionCnName;
    }

    public String getPromotionEnName() {
        return promotionEnName;
    }
}
