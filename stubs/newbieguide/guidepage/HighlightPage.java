/*
 * Stand-in for NewbieGuide's GuidePage (not served) under the plain names one caller uses:
 * newInstance() and addHighLight(view, relativeGuide). It is this stand-in's page (p0.a_2).
 */
package guidepage;

import android.view.View;

public class HighlightPage extends p0.a_2 {

    public static HighlightPage newInstance() {
        return new HighlightPage();
    }

    public HighlightPage addHighLight(View view, RelativeTip tip) {
        d(view, tip);
        return this;
    }
}
