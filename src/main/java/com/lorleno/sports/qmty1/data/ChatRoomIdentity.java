package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

public class ChatRoomIdentity implements Serializable {
}
