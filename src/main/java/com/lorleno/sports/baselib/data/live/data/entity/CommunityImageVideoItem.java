package com.lorleno.sports.baselib.data.live.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.Serializable;

/**
 * One cell of a post's media grid: a picked image (type 1001) or video (1002), or the "add" cell
 * (1003). The picked media is kept by its gallery id, MIME type, size and duration, so drafts can
 * be saved; filePath is its file and faceFile a video's chosen cover.
 */
public class CommunityImageVideoItem implements Serializable, MultiItemEntity {
    public int type;
    public String filePath;
    public File faceFile;
    private final long mediaId;
    private final String mimeType;
    private final long size;
    private final long duration;

    public CommunityImageVideoItem(long mediaId, String mimeType, long size, long duration, int type) {
        this.mediaId = mediaId;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /** The picked media as the gallery describes it. */
    public Item getItem() {
        return new Item(mediaId, mimeType, size, duration);
    }
}
