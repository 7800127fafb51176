/*
 * Like StateDone, this state gives a new listener the data at once through deliverData; the other
 * operations fall back to BaseState's logging and false result.
 */
package state;

import loader.DataContext;
import listener.DataListener;

public class StateLoadCompleted extends BaseState {

    public StateLoadCompleted(DataContext<?> context) {
        super(context);
    }

    @Override
    public boolean listenData2(DataListener listener) {
        super.listenData2(listener);
        return context.deliverData(listener);
    }

    @Override
    public String name() {
        return "StateLoadCompleted";
    }


}
