/*
 * Drives the slide-down album list inside a Matisse activity. The constructor wires the list to
 * its adapter and item listener and, once layout is done, moves the container above its own
 * position. show and hide then animate its vertical translation between 0 and minus its height.
 */
package app.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.zhihu.matisse.ui.MatisseActivity;

import res.MatisseIds;

import display.DensityUtils;

/**
 * Popup view for album list.
 */
public class AlbumPopupView {

    private FrameLayout popupContainer;
    private ListView listView;
    private CursorAdapter adapter;
    AdapterView.OnItemClickListener itemClickListener;

    public AlbumPopupView(final MatisseActivity activity, CursorAdapter adapter, AdapterView.OnItemClickListener adapterView) {
        this.adapter = adapter;
        this.itemClickListener = adapterView;
        popupContainer = activity.findViewById(MatisseIds.popupContainer);
        listView = activity.findViewById(MatisseIds.listView);
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(adapterView);
        // A tap on the container itself hides the popup.
        popupContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        // Posting defers this until after layout, so the measured height is known; shifting by
        // minus that height starts the popup fully out of view.
        popupContainer.post(new Runnable() {
            @Override
            public void run() {
                popupContainer.setTranslationY(-popupContainer.getMeasuredHeight());
                ViewGroup.LayoutParams lp = listView.getLayoutParams();
                // Ensures a height of at least 360dp; for example a WRAP_CONTENT height of -2
                // loses to the pixel value, which becomes the height.
                lp.height = Math.max(lp.height, DensityUtils.dpToPx(activity, 360.0F));
                listView.setLayoutParams(lp);
            }
        });
    }

    public void hide() {
        // Hiding takes 200 ms with the default interpolator, while show takes 300 ms with an ease
        // curve.
        popupContainer.animate().translationY(-popupContainer.getMeasuredHeight()).setDuration(200).start();
    }

    public void show() {
        popupContainer.animate().translationY(0).setDuration(300).setInterpolator(new FastOutSlowInInterpolator()).start();
    }
}
