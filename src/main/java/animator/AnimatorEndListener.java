package animator;

import ce.ViewAnimatorListener;

/** A listener for the end of an animation that acts on no particular view. */
public abstract class AnimatorEndListener extends ViewAnimatorListener {
    public AnimatorEndListener() {
        super(null);
    }
}
