package com.lorleno.sports.qmty1.ui.profile.data;

import java.io.Serializable;

public class MatchPlayerBean implements Serializable {
    public int assist;
    public int goals;
    public String playerName;
    public int presence;
    public String teamName;
}
