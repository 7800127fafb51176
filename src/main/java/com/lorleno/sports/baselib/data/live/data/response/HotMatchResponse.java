package com.lorleno.sports.baselib.data.live.data.response;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class HotMatchResponse implements Serializable {
}
