package com.lorleno.sports.qmty1.ui.profile.data;

import java.io.Serializable;

/** A player's profile data, as the profile request returns it. */
public class PlayerDatumBean implements Serializable {
}
