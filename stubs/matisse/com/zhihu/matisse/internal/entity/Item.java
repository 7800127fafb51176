// Stand-in for Matisse (com.zhihu.matisse.internal.entity.Item), which no registry serves: one
// picked media file. Fields as the app reads them: a = id, b = MIME type, d = size, e = duration
// (ms); f() = getContentUri(), t() = whether it is a video.
// mediaUri = the content Uri of the file.
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

public class Item implements Parcelable {

    public final long a;
    public final String b;
    public final long d;
    public final long e;
    public final Uri mediaUri;

    public Item(long id, String mimeType, long size, long duration) {
        this.a = id;
        this.b = mimeType;
        this.d = size;
        this.e = duration;
        Uri base;
        if (t()) {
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

    public Uri f() {
        return getContentUri();
    }

    public boolean t() {
        return b != null && b.startsWith("video");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(a);
        dest.writeString(b);
        dest.writeLong(d);
        dest.writeLong(e);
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
