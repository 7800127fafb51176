package com.lorleno.sports.qmty3.model.dota;

/** The host's lead at one minute of a battle: gold and experience (negative when behind). */
public class EconomicXp {
    public int minute;
    public int economic;
    public int xp;
}
