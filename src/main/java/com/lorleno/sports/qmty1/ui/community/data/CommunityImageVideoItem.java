package com.lorleno.sports.qmty1.ui.community.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;

/**
 * One media cell of the post composer: a picked image (type 1001), a video (1002) or the "add"
 * cell (1003). It is the picker's item itself, plus the file path and, for a video, its cover.
 */
public class CommunityImageVideoItem extends Item implements MultiItemEntity {
    public String filePath;
    public File faceFile;
    public int type;

    public CommunityImageVideoItem(long id, String mimeType, long size, long duration, int type) {
        super(id, mimeType, size, duration);
        this.type = type;
    }

    /** The picker's item for this cell. */
    public Item getItem() {
        return this;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
