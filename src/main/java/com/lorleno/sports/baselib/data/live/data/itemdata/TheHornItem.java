package com.lorleno.sports.baselib.data.live.data.itemdata;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class TheHornItem implements Serializable {
}
