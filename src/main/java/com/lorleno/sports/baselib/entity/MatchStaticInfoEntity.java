package com.lorleno.sports.baselib.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
@Entity(tableName = "match_static_info")
public class MatchStaticInfoEntity implements Serializable {
    @PrimaryKey
    public long matchId;
    public int seasonId;
}
