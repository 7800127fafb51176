package com.lorleno.sports.baselib.api.data;

/** Posted under "KEY_ToMatchList_Tab" to switch the league detail to its schedule tab; originSource tells who asks. */
public class TabTypeIndex {
    public int originSource;

    public TabTypeIndex(int originSource) {
        this.originSource = originSource;
    }
}
