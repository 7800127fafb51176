package picker;

import android.net.Uri;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/** What ImagePicker hands back: the picked files' paths, their Uris and their media items. */
public interface ImagePickCallback {

    void onPicked(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items);

    void cancel();
}
