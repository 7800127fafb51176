package com.lorleno.sports.qmty1.ui.profile.data;

import java.io.Serializable;

public class Player implements Serializable {
}
