package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class FinishMatchEvent {
    private boolean finishMatch;

    public boolean isFinishMatch() {
        return finishMatch;
    }

    public void setFinishMatch(boolean finishMatch) {
        this.finishMatch = finishMatch;
    }
}
