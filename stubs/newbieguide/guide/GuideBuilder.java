/*
 * Stand-in for NewbieGuide's builder (com.app.hubert.guide; not served) under the plain names one
 * caller uses: with(fragment) is NewbieGuide.with, then setLabel, alwaysShow, addGuidePage, show.
 * It is the builder of this stand-in (core.a_2) under those names.
 */
package guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class GuideBuilder extends com.app.hubert.guide.core.a_2 {

    public GuideBuilder(Activity activity) {
        super(activity);
    }

    public static GuideBuilder with(Fragment fragment) {
        return new GuideBuilder(fragment.requireActivity());
    }

    public GuideBuilder setLabel(String label) {
        d(label);
        return this;
    }

    public GuideBuilder alwaysShow(boolean alwaysShow) {
        b(alwaysShow);
        return this;
    }

    public GuideBuilder addGuidePage(p0.a_2 page) {
        a(page);
        return this;
    }

    public com.app.hubert.guide.core.b_2 show() {
        return g();
    }
}
