/*
 * Operations each loader state answers with a boolean, plus its name for logging.
 */
package state;

import listener.DataListener;

public interface State   {
    boolean listenData2(DataListener listener);
    boolean startLoad2();
    boolean dataLoadFinished2();
    boolean destroy();
    String name();


}
