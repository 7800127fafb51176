/*
 * Wraps one page of system notification records, with paging counters and a nullable total, for
 * both Gson and Parcelable transfer. The Parcel constructor reads total, size, current,
 * searchCount, pages and records in the same order writeToParcel writes them. The records list is
 * parceled through SystemMessagerBean.CREATOR, so changing either class's parcel layout affects
 * this one.
 */
package com.lorleno.sports.user.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserMessagerBean  implements Parcelable {
    @SerializedName("current")
    private int current;
    @SerializedName("pages")
    private int pages;
    @SerializedName("records")
    private List<SystemMessagerBean> records;
    @SerializedName("searchCount")
    private boolean searchCount;
    @SerializedName("size")
    private int size;
    /**
     * total is a boxed Long, so it can be null. The parcel code writes a presence byte before it.
     */
    @SerializedName("total")
    private Long total;

    public UserMessagerBean() {
    }


    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<SystemMessagerBean> getRecords() {
        return records;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public int getSize() {
        return size;
    }

    public Long getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<SystemMessagerBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(Long total) {
        this.total = total;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A zero first byte means total was null and no long follows. The remaining reads must keep
     * writeToParcel's order exactly.
     */
    protected UserMessagerBean(Parcel in) {
        if (in.readByte() == 0) {
            total = null;
        } else {
            total = in.readLong();
        }
        size = in.readInt();
        current = in.readInt();
        // The boolean travels as one byte, where any non-zero value reads back as true.
        searchCount = in.readByte() != 0;
        pages = in.readInt();
        // A null list written by writeTypedList reads back here as null, not as an empty list.
        records = in.createTypedArrayList(SystemMessagerBean.CREATOR);
    }

    public static final Parcelable.Creator<UserMessagerBean> CREATOR = new Creator<UserMessagerBean>() {
        @Override
        public UserMessagerBean createFromParcel(Parcel in) {
            return new UserMessagerBean(in);
        }

        @Override
        public UserMessagerBean[] newArray(int size) {
            return new UserMessagerBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(total);
        }
        dest.writeInt(size);
        dest.writeInt(current);
        dest.writeByte((byte) (searchCount ? 1 : 0));
        dest.writeInt(pages);
        // Writes each record through SystemMessagerBean.writeToParcel, preceded by the element
        // count.
        dest.writeTypedList(records);
    }

}
