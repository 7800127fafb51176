package com.lorleno.sports.qmty1.ui.profile.data;

import java.io.Serializable;

public class ClubBasicsInfoBean implements Serializable {
}
