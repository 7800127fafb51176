package focus;

/**
 * The follow state helper a football score list holds; the list patches follow flags itself
 * (IndexSelection, MatchCollectEvent), so it carries no state of its own.
 */
public class ScoreFocusHelper {
}
