package picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to max images from the device through the system's picker, and hands the result to
 * the callback: local paths (content is copied when the provider maps it to no file), Uris and
 * media items. A hidden fragment on the activity receives the picker's result.
 */
public class ImagePicker {

    private static final String TAG = "picker.ImagePicker";

    public static void pick(Activity activity, int max, ImagePickCallback callback) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        PickFragment fragment = new PickFragment();
        fragment.max = max;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitAllowingStateLoss();
    }

    public static class PickFragment extends Fragment {
        private static final int REQUEST_PICK = 0x1A7;
        int max;
        ImagePickCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated without its caller: nothing to hand a result to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
            startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK || callback == null) {
                return;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount() && uris.size() < max; i++) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            if (uris.isEmpty()) {
                callback.cancel();
            } else {
                ArrayList<String> paths = new ArrayList<>();
                List<Item> items = new ArrayList<>();
                for (Uri uri : uris) {
                    paths.add(com.lorleno.sports.baselib.utils.ImagePicker.INSTANCE.getPath(requireContext(), uri));
                    items.add(new Item(PickedImages.idOf(uri), requireContext().getContentResolver().getType(uri), 0, 0));
                }
                callback.onPicked(paths, uris, items);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
