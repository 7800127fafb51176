package com.lorleno.sports.anchor;

import java.io.Serializable;

/**
 * The corner mark of a live room's cover: its image and its corner (place 1 top right, 2 bottom
 * right, 3 and 4 the left corners).
 */
public class MarkItem implements Serializable {

    private String img;
    private int place;

    public String getImg() {
        return img;
    }

    public int getPlace() {
        return place;
    }
}
