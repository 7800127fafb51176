package com.lorleno.sports.baselib.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
@Entity
public class ChatBlackBean implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
}
