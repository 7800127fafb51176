package enums;

/**
 * Where an attached popup opens relative to its anchor view.
 */
public enum PopupPosition {
    Top,
    Bottom
}
