package com.lorleno.sports.qmty3.model.dota;

/** Gson bean; holds only the members its callers use. */
public class EconomicXp {
}
