package com.lorleno.sports.baselib.api.data;

import java.io.Serializable;

/** A player's head in the match library: photo, names, shirt number, position and team. */
public class BasketBallPlayerInfo implements Serializable {
    public String playerLogo;
    public String cnPlayerName;
    public String enPlayerName;
    public String shirtNumber;
    public String position;
    public int teamId;
}
