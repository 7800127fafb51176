package util;

import com.lorleno.sports.qmty1.ui.home.bean.OutSideIndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.OutSideIndexListLableLetterBean;

import java.util.List;

/** Reads the rows of the A-Z tag picker out of the server's answer. */
public class DataUtils {

    /** The letter groups that hold tags, in the server's order; null when the answer has none. */
    public static List<OutSideIndexListLableLetterBean> getList(OutSideIndexLableLetterBean bean) {
        return bean == null || bean.list == null ? null : LabelGroupConverter.withTags(bean.list);
    }
}
