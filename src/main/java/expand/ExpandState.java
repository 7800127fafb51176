package expand;

/**
 * Whether an ExpandableTextView shows its whole text or only its first lines.
 */
public enum ExpandState {
    EXPANDED,
    COLLAPSED
}
