package com.lorleno.sports.qmty3.model.cs;

/** Gson bean; holds only the members its callers use. */
public class CsMap {
}
