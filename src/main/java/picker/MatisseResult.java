package picker;

import android.content.Intent;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a media picker's result Intent: the picked items and their file paths, each an empty list
 * when the Intent has none.
 */
public final class MatisseResult {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_selection_items";
    public static final String EXTRA_RESULT_PATHS = "extra_result_selection_path";

    private MatisseResult() {
    }

    public static List<Item> obtainItems(Intent data) {
        List<Item> items = data.getParcelableArrayListExtra(EXTRA_RESULT_ITEMS);
        return items != null ? items : new ArrayList<>();
    }

    public static List<String> obtainPaths(Intent data) {
        List<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_PATHS);
        return paths != null ? paths : new ArrayList<>();
    }
}
