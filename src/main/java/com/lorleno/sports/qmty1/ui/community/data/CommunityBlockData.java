package com.lorleno.sports.qmty1.ui.community.data;

import java.io.Serializable;

public class CommunityBlockData implements Serializable {
}
