package com.lorleno.sports.anchor;

import java.io.Serializable;
import java.util.List;

/**
 * One expandable row under a hot match of the anchors tab: its anchors, folded or unfolded.
 */
public class ChildAnchor implements Serializable {

    private final boolean folded;
    private final List<AnchorInfo> anchors;

    public ChildAnchor(boolean folded, List<AnchorInfo> anchors) {
        this.folded = folded;
        this.anchors = anchors;
    }

    public boolean isFolded() {
        return folded;
    }

    public List<AnchorInfo> getAnchors() {
        return anchors;
    }
}
