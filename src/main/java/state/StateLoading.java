/*
 * State while a load is running: listeners are queued through addLoadingListener, and the load's
 * completion goes to context.onLoadFinished. startLoad2 keeps the base default of false, so no
 * second load is started from here.
 */
package state;

import loader.DataContext;
import listener.DataListener;

public class StateLoading extends BaseState {

    public StateLoading(DataContext<?> context) {
        super(context);
    }

    @Override
    public boolean listenData2(DataListener listener) {
        super.listenData2(listener);
        return context.addLoadingListener(listener);
    }

    @Override
    public boolean dataLoadFinished2() {
        super.dataLoadFinished2();
        return context.onLoadFinished();
    }

    @Override
    public String name() {
        return "StateLoading";
    }


}
