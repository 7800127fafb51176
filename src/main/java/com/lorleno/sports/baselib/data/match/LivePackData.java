package com.lorleno.sports.baselib.data.match;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class LivePackData implements Serializable {
    private String name;
    private String animationUrl;
    private boolean selected;
    private String sorted;
    private String colorBarrageLeftUrl;
    private String colorBarrageBottomUrl;
    private String colorBarrageRightUrl;
    private int count;

    public String getName() {
        return name;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getSorted() {
        return sorted;
    }

    public String getColorBarrageLeftUrl() {
        return colorBarrageLeftUrl;
    }

    public String getColorBarrageBottomUrl() {
        return colorBarrageBottomUrl;
    }

    public String getColorBarrageRightUrl() {
        return colorBarrageRightUrl;
    }

    public int getCount() {
        return count;
    }
}
