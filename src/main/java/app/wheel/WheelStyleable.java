/*
 * Noninstantiable holder of styleable attribute arrays and index constants in the Android
 * R.styleable pattern. Each array lists attribute IDs for a view. Each Name_attr constant is the
 * position at which that attribute's value is read from a TypedArray obtained for that view.
 */
package app.wheel;

/**
 * Attribute IDs.
 */
public final class WheelStyleable {

    private WheelStyleable() {
    }

    /**
     * Holds a single attribute ID, so the only index for the mask view is 0, the mask line colour.
     */
    public static final int[] WheelMaskView = {
        2130970803
    };
    public static final int WheelMaskView_wheelMaskLineColor = 0;
    public static final int[] WheelView = {
    };
    /**
     * The 32 indexes 0 through 31 are sorted by attribute name, wheel* names before wv_* names, so
     * adding an attribute shifts every later index. wheelTextSize at 4 and wv_textSize at 30 are
     * separate attributes.
     */
    public static final int WheelView_wheelItemVerticalSpace = 0;
    public static final int WheelView_wheelRotationX = 1;
    public static final int WheelView_wheelShowCount = 2;
    public static final int WheelView_wheelTextColor = 3;
    public static final int WheelView_wheelTextSize = 4;
    public static final int WheelView_wheelTotalOffsetX = 5;
    public static final int WheelView_wheelVelocityUnits = 6;
    public static final int WheelView_wv_autoFitTextSize = 7;
    public static final int WheelView_wv_curved = 8;
    public static final int WheelView_wv_curvedArcDirection = 9;
    public static final int WheelView_wv_curvedArcDirectionFactor = 10;
    public static final int WheelView_wv_curvedRefractRatio = 11;
    public static final int WheelView_wv_cyclic = 12;
    public static final int WheelView_wv_dividerColor = 13;
    public static final int WheelView_wv_dividerHeight = 14;
    public static final int WheelView_wv_dividerOffset = 15;
    public static final int WheelView_wv_dividerPaddingForWrap = 16;
    public static final int WheelView_wv_dividerType = 17;
    public static final int WheelView_wv_drawSelectedRect = 18;
    public static final int WheelView_wv_integerFormat = 19;
    public static final int WheelView_wv_integerNeedFormat = 20;
    public static final int WheelView_wv_lineSpacing = 21;
    public static final int WheelView_wv_normalItemTextColor = 22;
    public static final int WheelView_wv_refractRatio = 23;
    public static final int WheelView_wv_selectedItemPosition = 24;
    public static final int WheelView_wv_selectedItemTextColor = 25;
    public static final int WheelView_wv_selectedRectColor = 26;
    public static final int WheelView_wv_showDivider = 27;
    public static final int WheelView_wv_textAlign = 28;
    public static final int WheelView_wv_textBoundaryMargin = 29;
    public static final int WheelView_wv_textSize = 30;
    public static final int WheelView_wv_visibleItems = 31;
}
