/*
 * State in which a new listener is handed the data straight away through context.deliverData;
 * starting or finishing a load keeps the base default of false.
 */
package state;

import loader.DataContext;
import listener.DataListener;

public class StateDone extends BaseState {

    public StateDone(DataContext<?> context) {
        super(context);
    }

    @Override
    public boolean listenData2(DataListener l) {
        super.listenData2(l);
        return context.deliverData(l);
    }

    @Override
    public String name() {
        return "StateDone";
    }
}
