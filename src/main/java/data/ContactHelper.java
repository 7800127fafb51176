package data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.AreaNoItem;

/**
 * Groups the area-number rows: a letter row for each group, and the order of the list, the groups
 * by letter ("#" last, as on the index bar), each letter row before its areas.
 */
public class ContactHelper {

    /** Adds to items one letter row for each group that the areas fall in. */
    public static void buildItems(List<AreaNoItem> items, List<AreaNoItem> areas) {
        List<String> letters = new ArrayList<>();
        for (AreaNoItem area : areas) {
            String letter = area.getIndexLetter();
            if (letter != null && !letters.contains(letter)) {
                letters.add(letter);
                items.add(new AreaNoItem(AreaNoItem.TYPE_LETTER, letter, null));
            }
        }
    }

    /** Sorts by group, a group's letter row first; rows of one group keep their order. */
    public static void sortItems(List<AreaNoItem> items) {
        Collections.sort(items, (a, b) -> {
            int byLetter = key(a).compareTo(key(b));
            return byLetter != 0 ? byLetter : Integer.compare(a.getType(), b.getType());
        });
    }

    private static String key(AreaNoItem item) {
        String letter = item.getIndexLetter();
        return letter == null || "#".equals(letter) ? "\uffff" : letter;
    }
}
