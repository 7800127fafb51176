package com.lorleno.sports.qmty3.model.cs;

/** A line of a CS match's live log: when it happened and what happened. */
public class CsLogData {
    public String time;
    public String content;
}
