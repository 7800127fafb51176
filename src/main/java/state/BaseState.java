/*
 * Base for the loader states. Each default operation logs its call and returns false, and
 * subclasses override the operations their state accepts, passing the real work to the shared
 * DataContext.
 */
package state;

import loader.DataContext;
import listener.DataListener;
import logging.Logger;

public abstract class BaseState implements State {

    protected DataContext<?> context;

    BaseState(DataContext<?> context) {
        this.context = context;
    }

    /**
     * Logs at error level, prefixed with the state's name, so each default call shows which state
     * received it.
     */
    private void log(String msg) {
        Logger.e(this.name() + "--->>> " + msg);
    }

    @Override
    public boolean listenData2(DataListener l) {
        log("listenData(listener)");
        return false;
    }

    @Override
    public boolean startLoad2() {
        log("startLoad()");
        return false;
    }

    @Override
    public boolean dataLoadFinished2() {
        log("dataLoadFinished()");
        return false;
    }

    /**
     * Any state other than StateDestroyed releases the context on destroy and returns whatever
     * release reports.
     */
    @Override
    public boolean destroy() {
        log("destroy");
        if (this instanceof StateDestroyed) {
            return false;
        } else {
            return context.release();
        }
    }

}
