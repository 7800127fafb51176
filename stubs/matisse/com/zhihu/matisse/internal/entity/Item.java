// Stand-in for Matisse (com.zhihu.matisse.internal.entity.Item), which no registry serves: one
// picked media file: its id, MIME type, size and duration (ms).
// mediaUri = the content Uri of the file.
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

public class Item implements Parcelable {

    public final long id;
    public final String mimeType;
    public final long size;
    public final long duration;
    public final Uri mediaUri;

    public Item(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        Uri base;
        if (isVideo()) {
            base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (mimeType != null && mimeType.startsWith("image")) {
            base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            base = MediaStore.Files.getContentUri("external");
        }
        this.mediaUri = ContentUris.withAppendedId(base, id);
    }

    public Uri getContentUri() {
        return mediaUri;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source.readLong(), source.readString(), source.readLong(), source.readLong());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
