package com.lorleno.sports.qmty1.ui.profile.data;

import java.io.Serializable;

/** A club's profile data, as the profile request returns it. */
public class ClubDatumBean implements Serializable {
}
