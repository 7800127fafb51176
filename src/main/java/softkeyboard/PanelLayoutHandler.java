package softkeyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import panel.PanelHelper;

/**
 * Keeps a full-screen keyboard panel at the keyboard's height (see {@link PanelHelper}): each time
 * the keyboard shows, the panel takes its measured height.
 */
public class PanelLayoutHandler extends PanelHelper {

    private final View panel;

    public PanelLayoutHandler(View panel) {
        super(panel);
        this.panel = panel;
    }

    public void onKeyboardStateChanged(boolean visible) {
        Context context = panel.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (visible && context instanceof Activity) {
            syncPanelHeight((Activity) context, panel);
        }
    }
}
