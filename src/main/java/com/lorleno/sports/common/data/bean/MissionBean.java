package com.lorleno.sports.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One check-in mission handed to MissionActivity: its name, its reward (amount of unit) and flag
 * "1" once done, as the server's mission entries carry them (see missiondata.MissionItemBean).
 */
public class MissionBean implements Parcelable {

    private String name;
    private String amount;
    private String unit;
    private String flag;

    public MissionBean(String name, String amount, String unit, String flag) {
        this.name = name;
        this.amount = amount;
        this.unit = unit;
        this.flag = flag;
    }

    protected MissionBean(Parcel in) {
        name = in.readString();
        amount = in.readString();
        unit = in.readString();
        flag = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isDone() {
        return "1".equals(flag);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(amount);
        dest.writeString(unit);
        dest.writeString(flag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MissionBean> CREATOR = new Creator<MissionBean>() {
        @Override
        public MissionBean createFromParcel(Parcel in) {
            return new MissionBean(in);
        }

        @Override
        public MissionBean[] newArray(int size) {
            return new MissionBean[size];
        }
    };
}
