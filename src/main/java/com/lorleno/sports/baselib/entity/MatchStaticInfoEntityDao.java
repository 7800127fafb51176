/*
 * Room data-access interface for the match_static_info table, holding single and bulk inserts that
 * overwrite on conflict, update and delete by entity, and lookups by match ID, season ID or a list
 * of match IDs. The default method getByMatchIdListInBatches splits a long ID list into slices,
 * hands each slice to the generated getByMatchIdList query and concatenates the results, so
 * callers never build one unbounded IN clause. Room generates every other method from its
 * annotation.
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

/**
 * 数据访问对象接口(DAO)，用于对`match_static_info`表进行增删改查操作。
 */
@Dao
public interface MatchStaticInfoEntityDao {

    /**
     * 插入单条比赛静态信息实体。
     * @param data 要插入的{@link MatchStaticInfoEntity}对象。
     * @return 插入成功后数据行的ID。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MatchStaticInfoEntity data);

    /**
     * 插入多条比赛静态信息实体。
     * @param list 要插入的{@link MatchStaticInfoEntity}对象列表。
     * @return 一个包含所有插入数据行ID的列表。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<MatchStaticInfoEntity> list);

    /**
     * 更新单条比赛静态信息实体。
     * @param data 要更新的{@link MatchStaticInfoEntity}对象，系统会根据其主键进行匹配。
     */
    @Update
    void update(MatchStaticInfoEntity data);

    /**
     * 删除单条比赛静态信息实体。
     * @param data 要删除的{@link MatchStaticInfoEntity}对象。
     */
    @Delete
    void delete(MatchStaticInfoEntity data);

    /**
     * 获取`match_static_info`表中的所有比赛静态信息记录。
     * @return 包含所有{@link MatchStaticInfoEntity}的列表。
     */
    @Query("SELECT * FROM match_static_info")
    List<MatchStaticInfoEntity> getAll();

    /**
     * 根据比赛ID（`matchId`）从`match_static_info`表中查询信息列表。
     * @param matchId 比赛ID，用于查询。
     * @return 匹配的{@link MatchStaticInfoEntity}列表。
     */
    @Query("SELECT * FROM match_static_info WHERE matchId = :matchId")
    List<MatchStaticInfoEntity> getByMatchId(long matchId);

    /**
     * 按每批{@code batchSize}个比赛ID分批查询，并合并结果。
     */
    default List<MatchStaticInfoEntity> getByMatchIdListInBatches(List<Integer> matchIdList, int batchSize) {
        // Results are appended slice by slice, so rows from earlier slices come first; an empty ID
        // list runs no query and returns this empty list.
        List<MatchStaticInfoEntity> resultList = new ArrayList<>();
        for (int i = 0; i < matchIdList.size(); i += batchSize) {
            // Clamps the last slice to the list end, e.g. 7 IDs with batchSize 3 give slices
            // [0,3), [3,6) and [6,7), three queries in all.
            int toIndex = Math.min(i + batchSize, matchIdList.size());
            // subList is a view of the caller's list, used only for the duration of the query
            // call.
            List<Integer> batch = matchIdList.subList(i, toIndex);
            // An ID that appears in two different slices is queried twice, so its rows appear
            // twice in the merged result.
            resultList.addAll(getByMatchIdList(batch));
        }
        return resultList;
    }

    /**
     * Room expands the list into one bound parameter per element, so each call's parameter count
     * equals the slice size passed in by the batching method.
     */
    @Query("SELECT * FROM match_static_info WHERE matchId IN (:matchIdList)")
    List<MatchStaticInfoEntity> getByMatchIdList(List<Integer> matchIdList);

    /**
     * 根据赛季ID（`seasonId`）从`match_static_info`表中查询信息列表。
     * @param seasonId 赛季ID，用于查询。
     * @return 匹配的{@link MatchStaticInfoEntity}列表。
     */
    @Query("SELECT * FROM match_static_info WHERE seasonId = :seasonId")
    List<MatchStaticInfoEntity> findStaticInfoBySeasonId(int seasonId);

    /**
     * 根据比赛ID（`matchId`）删除`match_static_info`表中的记录。
     * @param matchId 比赛ID，用于定位要删除的记录。
     */
    @Query("DELETE FROM match_static_info WHERE matchId = :matchId")
    void deleteByMatchId(long matchId);

    /**
     * 删除`match_static_info`表中的所有记录。
     */
    @Query("DELETE FROM match_static_info")
    void deleteAll();
}
