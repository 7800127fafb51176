/*
 * Stand-in for NewbieGuide's RelativeGuide (not served), under the obfuscated name the app calls
 * it by: a layout shown beside a highlighted view, on the side the gravity names, padding away.
 */
package p0;

public class f_2 {

    final int layoutId;
    final int gravity;
    final int padding;

    public f_2(int layoutId, int gravity, int padding) {
        this.layoutId = layoutId;
        this.gravity = gravity;
        this.padding = padding;
    }
}
