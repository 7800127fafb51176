/*
 * State in which new listeners are added to the context with addListener and a finished load goes
 * to onLoadFinishedAfterListen. Starting another load keeps the base default of false.
 */
package state;

import loader.DataContext;
import listener.DataListener;

public class StateListening extends BaseState {

    public StateListening(DataContext<?> context) {
        super(context);
    }

    @Override
    public boolean listenData2(DataListener l) {
        super.listenData2(l);
        return context.addListener(l);
    }

    @Override
    public boolean dataLoadFinished2() {
        super.dataLoadFinished2();
        return context.onLoadFinishedAfterListen();
    }

    @Override
    public String name() {
        return "StateListening";
    }



}
