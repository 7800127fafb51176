package model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the area-number list: an index letter (type 0, its text the letter) or a country or
 * region (type 1) with its calling code.
 */
public class AreaNoItem implements MultiItemEntity {
    public static final int TYPE_LETTER = 0;
    public static final int TYPE_AREA = 1;

    private final int type;
    private final String text;
    private final String code;

    private final String indexLetter;

    public AreaNoItem(int type, String text, String code) {
        this(type, text, code, type == TYPE_LETTER ? text : null);
    }

    /** indexLetter: the letter of the group the row belongs to. */
    public AreaNoItem(int type, String text, String code, String indexLetter) {
        this.type = type;
        this.text = text;
        this.code = code;
        this.indexLetter = indexLetter;
    }

    public String getIndexLetter() {
        return indexLetter;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
