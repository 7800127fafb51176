package com.lorleno.sports.qmty1.ui.profile.data;

import java.io.Serializable;

/** A club's matches of one season. */
public class ClubSeasonAgendaBean implements Serializable {
}
