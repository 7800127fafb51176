/*
 * Room database over the nine listed entity classes, reached through one process-wide instance
 * returned by getInstance. The builder stores it in a file named ballworld.db and registers
 * RoomTypeConverters for field types Room cannot store directly. It also permits queries on the
 * main thread. Callers reach the tables through the abstract DAO getters, whose implementations
 * Room generates.
 */
package com.lorleno.sports.baselib.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import converter.RoomTypeConverters;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.live.ChatMsgBody;
import com.lorleno.sports.baselib.entity.BehaviorEntity;
import com.lorleno.sports.baselib.entity.ChatBlackBean;
import com.lorleno.sports.baselib.entity.ChatBlackBeanDao;
import com.lorleno.sports.baselib.entity.FollowedEntity;
import com.lorleno.sports.baselib.entity.FollowedEntityDao;
import com.lorleno.sports.baselib.entity.MatchExtendsEntity;
import com.lorleno.sports.baselib.entity.MatchExtendsEntityDao;
import com.lorleno.sports.baselib.entity.MatchListItemEntity;
import com.lorleno.sports.baselib.entity.MatchListItemEntityDao;
import com.lorleno.sports.baselib.entity.MatchPeriodAndStatsEntity;
import com.lorleno.sports.baselib.entity.MatchPeriodAndStatsEntityDao;
import com.lorleno.sports.baselib.entity.MatchStaticInfoEntity;
import com.lorleno.sports.baselib.entity.MatchStaticInfoEntityDao;

/**
 * The database is at version 1 with no schema export. Changing any entity's columns needs a higher
 * version and a migration, because the builder adds none and Room will not open a database whose
 * schema no longer matches.
 */
@Database(entities = {ChatMsgBody.class, ChatBlackBean.class, BehaviorEntity.class,
        // matches
        FollowedEntity.class, MatchStaticInfoEntity.class, MatchListItemEntity.class, MatchPeriodAndStatsEntity.class,
        MatchExtendsEntity.class, UserInfo.class}, version = 1, exportSchema = false)
@TypeConverters({RoomTypeConverters.class})
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    // synchronized makes the null check and the build one step, so concurrent first callers share
    // a single instance. Using the application context keeps the singleton from holding on to the
    // Context it was passed.
    public static synchronized AppDatabase getInstance(Context context){
        if (instance == null){
            // allowMainThreadQueries turns off Room's check that throws when a query runs on the
            // main thread. As a result, DAO calls made there run and block that thread.
            instance = Room.
                    databaseBuilder(context.getApplicationContext(),AppDatabase.class,"ballworld.db").allowMainThreadQueries().
                    build();
        }
        return instance;
    }

    public abstract ChatBlackBeanDao chatBlackBeanDao();

    public abstract FollowedEntityDao followedEntityDao();

    public abstract MatchStaticInfoEntityDao matchStaticInfoEntityDao();

    public abstract MatchListItemEntityDao matchListItemEntityDao();

    public abstract MatchPeriodAndStatsEntityDao matchPeriodAndStatsEntityDao();

    public abstract MatchExtendsEntityDao matchExtendsEntityDao();
}
