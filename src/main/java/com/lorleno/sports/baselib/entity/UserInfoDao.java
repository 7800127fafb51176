/*
 * Declares Room operations on the user_info table, looked up by uid; Room generates the
 * implementation at build time.
 */
package com.lorleno.sports.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lorleno.sports.baselib.data.UserInfo;

import java.util.List;

@Dao
public interface UserInfoDao {

    /**
     * REPLACE makes an insert that hits an existing key overwrite that row; the returned long is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(UserInfo userInfo);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<UserInfo> userInfoList);


    /**
     * Returns null when no row has that uid.
     */
    @Query("SELECT * FROM user_info WHERE uid = :userId")
    UserInfo getById(String userId);


    @Query("SELECT * FROM user_info")
    List<UserInfo> getAll();

    /**
     * Room matches the row to delete or update by the entity's primary key.
     */
    @Delete
    void delete(UserInfo userInfo);


    @Query("DELETE FROM user_info WHERE uid = :userId")
    void deleteById(String userId);

    @Query("DELETE FROM user_info")
    void deleteAll();

    @Update
    void update(UserInfo userInfo);
}
