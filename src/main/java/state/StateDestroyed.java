/*
 * State in which destroy returns false without releasing the context again; other operations keep
 * BaseState's log-and-return-false defaults.
 */
package state;

import loader.DataContext;

public class StateDestroyed extends BaseState  {

    public StateDestroyed(DataContext<?> context) {
        super(context);
    }

    @Override
    public boolean destroy() {
        return false;
    }
    @Override
    public String name() {
        return "StateDestroyed";
    }

}
