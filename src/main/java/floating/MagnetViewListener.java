package floating;

import com.lorleno.sports.widget.pushView.FloatingMagnetView;

/**
 * The listener that a FloatingMagnetView keeps for its host; nothing in the app sets one yet.
 */
public interface MagnetViewListener {
    /** The view was tapped. */
    void onClick(FloatingMagnetView magnetView);
}
