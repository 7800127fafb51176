package com.lorleno.sports.baselib.entity;

import androidx.room.Dao;

/**
 * Access to the MatchPeriodAndStatsEntity table of AppDatabase; nothing in the app reads or writes it yet.
 */
@Dao
public interface MatchPeriodAndStatsEntityDao {
}
