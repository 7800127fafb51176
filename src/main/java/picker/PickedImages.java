package picker;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;

import com.lorleno.sports.baselib.utils.ImagePicker;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * What the system's media picker returned (a multiple selection or a single Uri): the picked
 * media items and their local file paths, in the same order.
 */
public final class PickedImages {
    private PickedImages() {
    }

    static List<Uri> getUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    public static List<Item> getItems(Intent data) {
        List<Item> items = new ArrayList<>();
        for (Uri uri : getUris(data)) {
            items.add(new Item(idOf(uri), ResourceUtils.getAppContext().getContentResolver().getType(uri), 0, 0));
        }
        return items;
    }

    public static List<String> getPaths(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : getUris(data)) {
            paths.add(ImagePicker.INSTANCE.getPath(ResourceUtils.getAppContext(), uri));
        }
        return paths;
    }

    static long idOf(Uri uri) {
        try {
            return ContentUris.parseId(uri);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
