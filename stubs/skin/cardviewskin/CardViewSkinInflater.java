package cardviewskin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skinmanager.SkinLoader;

/**
 * Stand-in for skin-support's cardview view inflater (skin.support, not served). Skins are not
 * applied to views here, so every view is left to the normal inflater.
 */
public class CardViewSkinInflater implements SkinLoader.Inflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
