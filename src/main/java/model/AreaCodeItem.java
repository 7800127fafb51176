package model;

import com.lorleno.sports.baselib.data.UserAreaNo;

/** A row of the area-code list: the area, and the index letter of its group. */
public class AreaCodeItem {
    public final UserAreaNo userAreaNo;
    private final String indexLetter;

    public AreaCodeItem(UserAreaNo userAreaNo, String indexLetter) {
        this.userAreaNo = userAreaNo;
        this.indexLetter = indexLetter;
    }

    public String getIndexLetter() {
        return indexLetter;
    }
}
