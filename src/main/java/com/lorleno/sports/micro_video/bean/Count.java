package com.lorleno.sports.micro_video.bean;

import java.io.Serializable;

public class Count implements Serializable {
    public int count;
    public int type;

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
    public Count(int count, int type) {
        this.count = count;
        this.type = type;
    }
}
