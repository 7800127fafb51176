/*
 * Level and experience data of an anchor user, filled by Gson from JSON and passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel handle the same eight
 * fields in the same order, and CREATOR lets the platform rebuild instances from a Parcel through
 * that constructor. Experience amounts appear both as a string and as longs.
 */
package com.lorleno.sports.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserAnchor implements Parcelable {
    /**
     * 经验值
     */
    @SerializedName("anchorExperience")
    private String anchorExperience;
    /**
     * 主播等级
     */
    @SerializedName("anchorLevel")
    private int anchorLevel;
    /**
     * 主播等级图片
     */
    @SerializedName("anchorLevelImg")
    private String anchorLevelImg;
    /**
     * 经验百分比
     */
    @SerializedName("experiencePercentage")
    private float experiencePercentage;
    /**
     * 下一等级经验值
     */
    @SerializedName("nextAnchorExperience")
    private long nextAnchorExperience;
    /**
     * 下一等级差值
     */
    @SerializedName("nextAnchorLevelDifferExperience")
    private long nextAnchorLevelDifferExperience;
    /**
     * 下一等级图片
     */
    @SerializedName("nextAnchorLevelImg")
    private String nextAnchorLevelImg;
    /**
     * 用户ID
     */
    @SerializedName("userId")
    private String userId;

    /**
     * Used by Gson and by callers; all fields keep Java defaults, which are null strings and zero
     * numbers.
     */
    public UserAnchor() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: String, int, String, float, long, long,
     * String, String. Inserting, removing or reordering a field on one side only makes every later
     * read return the wrong value.
     */
    protected UserAnchor(Parcel in) {
        anchorExperience = in.readString();
        anchorLevel = in.readInt();
        anchorLevelImg = in.readString();
        experiencePercentage = in.readFloat();
        nextAnchorExperience = in.readLong();
        nextAnchorLevelDifferExperience = in.readLong();
        nextAnchorLevelImg = in.readString();
        userId = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field when unparcelling; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<UserAnchor> CREATOR = new Creator<UserAnchor>() {
        @Override
        public UserAnchor createFromParcel(Parcel in) {
            return new UserAnchor(in);
        }

        @Override
        public UserAnchor[] newArray(int size) {
            // Allocates typed arrays of this class, for example when an array of UserAnchor is
            // read from a Parcel; the elements start as null.
            return new UserAnchor[size];
        }
    };

    public String getAnchorExperience() {
        return anchorExperience;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public String getAnchorLevelImg() {
        return anchorLevelImg;
    }

    public float getExperiencePercentage() {
        return experiencePercentage;
    }

    public long getNextAnchorExperience() {
        return nextAnchorExperience;
    }

    public long getNextAnchorLevelDifferExperience() {
        return nextAnchorLevelDifferExperience;
    }

    public String getNextAnchorLevelImg() {
        return nextAnchorLevelImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setAnchorExperience(String anchorExperience) {
        this.anchorExperience = anchorExperience;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setAnchorLevelImg(String anchorLevelImg) {
        this.anchorLevelImg = anchorLevelImg;
    }

    public void setExperiencePercentage(float experiencePercentage) {
        this.experiencePercentage = experiencePercentage;
    }

    public void setNextAnchorExperience(long nextAnchorExperience) {
        this.nextAnchorExperience = nextAnchorExperience;
    }

    public void setNextAnchorLevelDifferExperience(long nextAnchorLevelDifferExperience) {
        this.nextAnchorLevelDifferExperience = nextAnchorLevelDifferExperience;
    }

    public void setNextAnchorLevelImg(String nextAnchorLevelImg) {
        this.nextAnchorLevelImg = nextAnchorLevelImg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // The numeric fields after anchorLevel are wrapped in single quotes like the strings, for
        // example experiencePercentage='0.5'.
        return "UserAnchor{" + "anchorExperience='" + anchorExperience + '\''
                + ", anchorLevel=" + anchorLevel
                + ", anchorLevelImg='" + anchorLevelImg + '\''
                + ", experiencePercentage='" + experiencePercentage + '\''
                + ", nextAnchorExperience='" + nextAnchorExperience + '\''
                + ", nextAnchorLevelDifferExperience='" + nextAnchorLevelDifferExperience + '\''
                + ", nextAnchorLevelImg='" + nextAnchorLevelImg + '\''
                + ", userId='" + userId + '\'' + '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. Null strings are written as nulls and come back as null through
        // readString.
        dest.writeString(anchorExperience);
        dest.writeInt(anchorLevel);
        dest.writeString(anchorLevelImg);
        dest.writeFloat(experiencePercentage);
        dest.writeLong(nextAnchorExperience);
        dest.writeLong(nextAnchorLevelDifferExperience);
        dest.writeString(nextAnchorLevelImg);
        dest.writeString(userId);
    }
}
