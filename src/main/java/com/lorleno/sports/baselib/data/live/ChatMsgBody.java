package com.lorleno.sports.baselib.data.live;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class ChatMsgBody implements Serializable {
}
