/*
 * State in which only startLoad2 does work, asking the context to start loading; listening or
 * finishing calls get BaseState's false.
 */
package state;

import loader.DataContext;

public class StatusInitialed extends BaseState  {

    public StatusInitialed(DataContext<?> context) {
        super(context);
    }

    @Override
    public boolean startLoad2() {
        super.startLoad2();
        return context.startLoad();
    }

    @Override
    public String name() {
        return "StatusInitialed";
    }


}
