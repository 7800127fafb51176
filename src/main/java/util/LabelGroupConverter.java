package util;

import com.lorleno.sports.qmty1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.OutSideLableGroupBean;

import java.util.ArrayList;
import java.util.List;

/** Turns the server's tag groups into the rows of the tag pickers. */
public class LabelGroupConverter {

    /** The groups that hold tags, in the server's order (a group row needs its tag list); empty for null. */
    public static List<OutSideIndexListLableLetterBean> convert(OutSideLableGroupBean bean) {
        return withTags(bean == null ? null : bean.list);
    }

    static List<OutSideIndexListLableLetterBean> withTags(List<OutSideIndexListLableLetterBean> list) {
        List<OutSideIndexListLableLetterBean> groups = new ArrayList<>();
        for (OutSideIndexListLableLetterBean group : list == null ? groups : list) {
            if (group != null && group.getList() != null && !group.getList().isEmpty()) {
                groups.add(group);
            }
        }
        return groups;
    }
}
