/*
 * Carries one system notification record. Gson fills it from JSON keys such as notifyId and
 * isRead, and Android moves it between components as a Parcelable. writeToParcel and the Parcel
 * constructor handle all eleven fields in the same sequence. Adding, removing or reordering a
 * field therefore means changing both methods in step, or every later field is read from the wrong
 * bytes.
 */
package com.lorleno.sports.user.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SystemMessagerBean implements  Parcelable{

    @SerializedName("action")
    private String action;
    @SerializedName("content")
    private String content;
    @SerializedName("createTs")
    private String createTs;
    /**
     * dataId, id, notifyId and uid are boxed Longs, so a key that is missing from the JSON leaves
     * them null instead of zero. The parcel code has to flag that null case explicitly.
     */
    @SerializedName("dataId")
    private Long dataId;
    @SerializedName("dataType")
    private String dataType;
    @SerializedName("id")
    private Long id;
    /**
     * This is an int rather than a boolean. It goes through the parcel with writeInt/readInt and
     * is never treated as a single byte.
     */
    @SerializedName("isRead")
    private int isRead;
    @SerializedName("notifyId")
    private Long notifyId;
    @SerializedName("notifyType")
    private String notifyType;
    @SerializedName("title")
    private String title;
    @SerializedName("uid")
    private Long uid;

    public SystemMessagerBean() {
    }

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTs() {
        return createTs;
    }

    public Long getDataId() {
        return dataId;
    }

    public String getDataType() {
        return dataType;
    }

    public Long getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    public Long getNotifyId() {
        return notifyId;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public String getTitle() {
        return title;
    }

    public Long getUid() {
        return uid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTs(String createTs) {
        this.createTs = createTs;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setNotifyId(Long notifyId) {
        this.notifyId = notifyId;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }


    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: id, uid, notifyId, isRead,
     * createTs, content, notifyType, dataId, title, dataType, action.
     */
    protected SystemMessagerBean(Parcel in) {
        // A leading byte of 0 means the writer had null and wrote no long after it. Any other
        // value means a long follows. Skipping this byte check would shift every read after it.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            uid = null;
        } else {
            uid = in.readLong();
        }
        if (in.readByte() == 0) {
            notifyId = null;
        } else {
            notifyId = in.readLong();
        }
        isRead = in.readInt();
        createTs = in.readString();
        content = in.readString();
        notifyType = in.readString();
        if (in.readByte() == 0) {
            dataId = null;
        } else {
            dataId = in.readLong();
        }
        title = in.readString();
        this.dataType = in.readString();
        action = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances, including the records list inside
     * UserMessagerBean, which is read through SystemMessagerBean.CREATOR.
     */
    public static final Parcelable.Creator<SystemMessagerBean> CREATOR = new Creator<SystemMessagerBean>() {
        @Override
        public SystemMessagerBean createFromParcel(Parcel in) {
            return new SystemMessagerBean(in);
        }

        @Override
        public SystemMessagerBean[] newArray(int size) {
            return new SystemMessagerBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable Long is written as a presence byte (0 for null, 1 for a value) followed by
        // the long only when it is non-null. writeLong on a null Long would fail when unboxing.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (uid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(uid);
        }
        if (notifyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(notifyId);
        }
        // Strings need no flag, since Parcel.writeString accepts null and readString returns it.
        dest.writeInt(isRead);
        dest.writeString(createTs);
        dest.writeString(content);
        dest.writeString(notifyType);
        if (dataId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dataId);
        }
        dest.writeString(title);
        dest.writeString(dataType);
        dest.writeString(action);
    }

}
