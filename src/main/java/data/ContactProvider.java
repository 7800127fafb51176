package data;

import android.content.Context;

import com.lorleno.sports.baselib.data.UserAreaNo;

import java.util.ArrayList;
import java.util.List;

import model.AreaCodeHelper;
import model.AreaCodeItem;
import model.AreaNoItem;

/**
 * The countries and regions of the area-number list (AreaCodeHelper's file): one row each, its
 * Chinese name with its calling code, under the letter of its group.
 */
public class ContactProvider {

    public static List<AreaNoItem> getContacts(Context context) {
        List<AreaNoItem> items = new ArrayList<>();
        for (AreaCodeItem item : AreaCodeHelper.buildAreaCodeItems(AreaCodeHelper.getAreaNos(context))) {
            UserAreaNo area = item.userAreaNo;
            items.add(new AreaNoItem(AreaNoItem.TYPE_AREA, area.getZhName(), String.valueOf(area.getStateCode()),
                    item.getIndexLetter()));
        }
        return items;
    }
}
