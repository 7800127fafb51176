package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class LuckyBoxGroup implements Serializable {
    private List<LuckyBox> boxes;
    private LuckyBox next;
    private int enableCount;
    private int opentCount;
    private LuckyBox current;

    public LuckyBox getNext() {
        return next;
    }

    public void setBoxes(List<LuckyBox> boxes) {
        this.boxes = boxes;
    }

    public void setCurrent(LuckyBox current) {
        this.current = current;
    }

    public void setEnableCount(int enableCount) {
        this.enableCount = enableCount;
    }

    public void setNext(LuckyBox next) {
        this.next = next;
    }

    public void setOpentCount(int opentCount) {
        this.opentCount = opentCount;
    }
}
