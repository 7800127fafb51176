package floating;

/**
 * The listener that a FloatingMagnetView keeps for its host; nothing in the app sets one yet.
 */
public interface MagnetViewListener {
}
