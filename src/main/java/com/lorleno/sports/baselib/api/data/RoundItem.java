package com.lorleno.sports.baselib.api.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A round of a league group (e.g. "3"), with the knockout stages (bo) inside it if any. */
public class RoundItem implements Serializable {
    public String round;
    public List<String> boList = new ArrayList<>();
}
