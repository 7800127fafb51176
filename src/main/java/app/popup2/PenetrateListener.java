/*
 * Final touch listener for PenetrateFrameLayout that adds no behaviour of its own.
 */
package app.popup2;

import com.lorleno.sports.qmty.ui.j.widget.PenetrateFrameLayout;

public final class PenetrateListener implements PenetrateFrameLayout.TouchEventListener {}
