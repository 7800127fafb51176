/*
 * Room row for the behavior_entity table recording one behaviour to upload: user, entry time, type
 * code, content, attempt count, success flag and four spare text columns. Room builds rows through
 * the no-argument constructor and the setters; the full constructor is for code. Two getters merge
 * in state from BaseBehavior: the upload content falls back to JSON of the inherited param map,
 * and the attempt count yields to a non-zero inherited uploadTryTimes.
 */
package com.lorleno.sports.baselib.entity;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.core.prefs.JsonUtils2;

import java.util.HashMap;

@Entity(tableName = "behavior_entity")
public class BehaviorEntity extends com.lorleno.sports.baselib.entity.BaseBehavior {

    /**
     * Boxed so a new row can leave it null and let Room assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "userId")
    private String userId;

    @ColumnInfo(name = "uploadTimes")
    // 曾经尝试上传的次数
    private int uploadTimes;

    @ColumnInfo(name = "entryDate")
    // 进入时间
    private String entryDate;

    @ColumnInfo(name = "behaviorType")
    // 数据类型
    private int behaviorType;

    @ColumnInfo(name = "uploadContent")
    // 数据内容 （需要保存的数据）
    private String uploadContent;

    @ColumnInfo(name = "isUploadSuccess")
    // 是否上传成功
    private boolean isUploadSuccess;

    @ColumnInfo(name = "reservedField1")
    // 保留字段
    private String reservedField1;

    @ColumnInfo(name = "reservedField2")
    // 保留字段
    private String reservedField2;

    @ColumnInfo(name = "reservedField3")
    // 保留字段
    private String reservedField3;

    @ColumnInfo(name = "reservedField4")
    // 保留字段
    private String reservedField4;

    public BehaviorEntity() {
    }

    @Ignore
    public BehaviorEntity(Long id, String userId, int uploadTimes, String entryDate, int behaviorType, String uploadContent, boolean isUploadSuccess, String reservedField1, String reservedField2, String reservedField3, String reservedField4) {
        this.id = id;
        this.userId = userId;
        this.uploadTimes = uploadTimes;
        this.entryDate = entryDate;
        this.behaviorType = behaviorType;
        this.uploadContent = uploadContent;
        this.isUploadSuccess = isUploadSuccess;
        this.reservedField1 = reservedField1;
        this.reservedField2 = reservedField2;
        this.reservedField3 = reservedField3;
        this.reservedField4 = reservedField4;
    }

    public int getBehaviorType() {
        return behaviorType;
    }

    @Override
    public BehaviorType getBevaviorTypeName() {
        // Converts the stored int code to a BehaviorType through typeOfValue; the column itself
        // stays an int.
        return BehaviorType.typeOfValue(behaviorType);
    }

    public String getEntryDate() {
        return entryDate;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsUploadSuccess() {
        return isUploadSuccess;
    }

    public String getReservedField1() {
        return reservedField1;
    }

    public String getReservedField2() {
        return reservedField2;
    }

    public String getReservedField3() {
        return reservedField3;
    }

    public String getReservedField4() {
        return reservedField4;
    }

    @Override
    public String getUpStr() {
        return getUploadContent();
    }

    public String getUploadContent() {
        // Saved content wins; when it is null or empty and param holds entries, the map is turned
        // into JSON, otherwise an empty string comes back. Room reads private columns through
        // getters, so an insert stores that JSON in the column.
        if (!TextUtils.isEmpty(uploadContent)) {
            return uploadContent;
        }
        if (null != param && 0 < param.size()) {
            return JsonUtils2.toJson(param);
        }
        return "";
    }

    public int getUploadTimes() {
        // A non-zero inherited uploadTryTimes wins and is written back: with uploadTryTimes 3 and
        // uploadTimes 1 this returns 3 and keeps 3; with uploadTryTimes 0 the stored count is
        // returned unchanged.
        if (0 != uploadTryTimes) {
            uploadTimes = uploadTryTimes;
        }
        return uploadTimes;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    @Ignore
    public boolean isUpSuc() {
        return isUploadSuccess;
    }

    public void setBehaviorType(int behaviorType) {
        this.behaviorType = behaviorType;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsUploadSuccess(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }

    @Override
    public void setParam(HashMap<String, Object> param) {
        this.param = param;
    }

    public void setReservedField1(String reservedField1) {
        this.reservedField1 = reservedField1;
    }

    public void setReservedField2(String reservedField2) {
        this.reservedField2 = reservedField2;
    }

    public void setReservedField3(String reservedField3) {
        this.reservedField3 = reservedField3;
    }

    public void setReservedField4(String reservedField4) {
        this.reservedField4 = reservedField4;
    }

    public void setUploadContent(String uploadContent) {
        this.uploadContent = uploadContent;
    }

    /**
     * Sets both counters so getUploadTimes returns this value; Room calls this setter when loading
     * a row, which also seeds the inherited counter.
     */
    public void setUploadTimes(int uploadTryTimes) {
        this.uploadTryTimes = uploadTryTimes;
        this.uploadTimes = uploadTryTimes;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
