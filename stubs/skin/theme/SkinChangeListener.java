package theme;

/**
 * Stand-in for skin-support's SkinCompatSupportable (not served): an activity that implements it
 * is told by skinmanager.SkinLoader when the skin in use changes.
 */
public interface SkinChangeListener {
    void onSkinChanged();
}
