package com.lorleno.sports.qmty1.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A published comment as the server returns it; handed back to the page that asked for it. */
public class PublishCommentResBean extends CommentBean.ListBean implements Parcelable {

    /** When it was written (milliseconds), as the page that shows it reads it (CommitBean.createdTime). */
    public long createdTime;

    public static final Creator<PublishCommentResBean> CREATOR = new Creator<PublishCommentResBean>() {
        @Override
        public PublishCommentResBean createFromParcel(Parcel in) {
            return (PublishCommentResBean) in.readSerializable();
        }

        @Override
        public PublishCommentResBean[] newArray(int size) {
            return new PublishCommentResBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }
}
