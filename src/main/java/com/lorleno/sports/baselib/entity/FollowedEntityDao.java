/*
 * Room data-access interface for the followed_entity table. It inserts, updates and deletes single
 * rows, and selects or deletes rows filtered by user id or device id combined with match id, sport
 * type or league id. Room generates the implementation of every abstract method. The two default
 * methods add no SQL of their own: they split a long match-id list into slices, run the matching
 * IN query once per slice and join the results.
 */
package com.lorleno.sports.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface FollowedEntityDao {
    /**
     * With REPLACE, a row whose primary key already exists is removed and the new one written in
     * its place; the returned value is the row id of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(FollowedEntity followedEntity);

    /**
     * The same REPLACE rule applies to each element; the returned list holds one row id per input
     * entity, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<FollowedEntity> followedEntities);

    @Update
    void update(FollowedEntity followedEntity);

    @Delete
    void delete(FollowedEntity followedEntity);

    // --- 基于userId和matchId的删除/查询 ---
    @Query("DELETE FROM followed_entity WHERE userId = :userId AND matchId = :matchId")
    void deleteByUserIdAndMatchId(String userId, long matchId);

    @Query("SELECT * FROM followed_entity WHERE userId = :userId AND matchId = :matchId")
    List<FollowedEntity> getByUserIdAndMatchId(String userId, long matchId);

    // --- 基于matchId和deviceId的删除/查询 ---
    @Query("DELETE FROM followed_entity WHERE matchId = :matchId AND deviceId = :deviceId")
    void deleteByMatchIdAndDeviceId(long matchId, String deviceId);

    @Query("SELECT * FROM followed_entity WHERE matchId = :matchId AND deviceId = :deviceId")
    List<FollowedEntity> getByMatchIdAndDeviceId(long matchId, String deviceId);

    /**
     * Prunes a user's follows for one sport down to the given list: every row of that user and
     * sport whose matchId is not in matchIds is deleted. Example: rows for matches 1, 2 and 3 with
     * the list [1, 3] leave matches 1 and 3.
     */
    @Query("DELETE FROM followed_entity WHERE matchId NOT IN (:matchIds) AND sportType = :sportType AND userId = :userId")
    void deleteByMatchIdListAndUserIdAndSportType(List<String> matchIds, int sportType, String userId);

    /**
     * Same pruning as the query above, scoped by deviceId instead of userId.
     */
    @Query("DELETE FROM followed_entity WHERE matchId NOT IN (:matchIds) AND sportType = :sportType AND deviceId = :deviceId")
    void deleteByMatchIdListAndDeviceIdAndSportType(List<String> matchIds, int sportType, String deviceId);

    // --- 基于userId、sportType和leagueId的查询 ---
    @Query("SELECT * FROM followed_entity WHERE userId = :userId AND sportType = :sportType AND leagueId = :leagueId")
    List<FollowedEntity> getByUserIdAndSportTypeAndLeagueId(String userId, int sportType, String leagueId);

    // --- 基于deviceId和sportType的删除/查询 ---
    @Query("SELECT * FROM followed_entity WHERE sportType = :sportType AND deviceId = :deviceId AND leagueId = :leagueId")
    List<FollowedEntity> getBySportTypeAndDeviceIdAndLeagueId(int sportType, String deviceId, String leagueId);

    /**
     * Removes every row of one device for one sport, whatever its match or league.
     */
    @Query("DELETE FROM followed_entity WHERE deviceId = :deviceId AND sportType = :sportType")
    void deleteByDeviceIdAndSportType(String deviceId, int sportType);

    @Query("SELECT * FROM followed_entity WHERE sportType = :sportType AND deviceId = :deviceId")
    List<FollowedEntity> getBySportTypeAndDeviceId(int sportType, String deviceId);

    @Query("DELETE FROM followed_entity WHERE userId = :userId AND sportType = :sportType")
    void deleteByUserIdAndSportType(String userId, int sportType);

    @Query("SELECT * FROM followed_entity WHERE userId = :userId AND sportType = :sportType")
    List<FollowedEntity> getByUserIdAndSportType(String userId, int sportType);

    // --- 基于userId的删除/查询 ---
    @Query("DELETE FROM followed_entity WHERE userId = :userId")
    void deleteByUserId(String userId);

    @Query("SELECT * FROM followed_entity WHERE userId = :userId")
    List<FollowedEntity> getByUserId(String userId);

    // --- 基于matchId列表和userId的删除/查询（批量操作） ---
    @Query("DELETE FROM followed_entity WHERE matchId IN (:matchIds) AND userId = :userId")
    void deleteByMatchIdListAndUserId(List<Integer> matchIds, String userId);

    /**
     * Room expands :matchIds into one bound parameter per list element, so the number of
     * parameters grows with the list; the batched wrapper below limits each call to chunkSize ids.
     */
    @Query("SELECT * FROM followed_entity WHERE matchId IN (:matchIds) AND userId = :userId")
    List<FollowedEntity> getByMatchIdListAndUserId(List<Integer> matchIds, String userId);

    /**
     * chunkSize must be positive: with zero, i never advances and the loop does not end. The
     * slices are subList views of matchIds, so the list must not change while this runs. Example:
     * 250 ids with chunkSize 100 give slices [0,100), [100,200) and [200,250), three queries whose
     * rows are appended in slice order. An empty list runs no query and returns an empty list.
     */
    default List<FollowedEntity> getByMatchIdListAndUserIdInBatches(List<Integer> matchIds, String userId, int chunkSize) {
        List<FollowedEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += chunkSize) {
            // Math.min stops the last slice at the end of the list, so that slice may be shorter
            // than chunkSize.
            List<Integer> chunk = matchIds.subList(i, Math.min(i + chunkSize, matchIds.size()));
            result.addAll(getByMatchIdListAndUserId(chunk, userId));
        }
        return result;
    }

    // --- 基于matchId列表和deviceId的查询（批量操作） ---
    @Query("SELECT * FROM followed_entity WHERE matchId IN (:matchIds) AND deviceId = :deviceId")
    List<FollowedEntity> getByMatchIdListAndDeviceId(List<Integer> matchIds, String deviceId);

    /**
     * Same slicing as the user-scoped version, filtering by deviceId instead; the same positive
     * chunkSize rule applies.
     */
    default List<FollowedEntity> getByMatchIdListAndDeviceIdInBatches(List<Integer> matchIds, String deviceId, int chunkSize) {
        List<FollowedEntity> result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += chunkSize) {
            List<Integer> chunk = matchIds.subList(i, Math.min(i + chunkSize, matchIds.size()));
            result.addAll(getByMatchIdListAndDeviceId(chunk, deviceId));
        }
        return result;
    }

    /**
     * Clears the whole table, for all users and devices at once.
     */
    @Query("DELETE FROM followed_entity")
    void deleteAll();

}
