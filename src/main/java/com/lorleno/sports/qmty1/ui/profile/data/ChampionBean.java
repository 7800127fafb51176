package com.lorleno.sports.qmty1.ui.profile.data;

import java.io.Serializable;

/** One title a team has won. */
public class ChampionBean implements Serializable {
}
