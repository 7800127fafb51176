/*
 * Stand-in for NewbieGuide's RelativeGuide (not served) under the name one caller uses: a layout
 * shown beside a highlighted view, on the side the gravity names. It is this stand-in's p0.f_2.
 */
package guidepage;

public class RelativeTip extends p0.f_2 {

    public RelativeTip(int layoutId, int gravity) {
        super(layoutId, gravity, 0);
    }
}
