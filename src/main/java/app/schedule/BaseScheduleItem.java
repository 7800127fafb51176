/*
 * Abstract ScheduleItem base that keeps the name given to its constructor.
 */
package app.schedule;

import item.ScheduleItem;

public abstract class BaseScheduleItem implements ScheduleItem {

    private String name;

    public BaseScheduleItem(String name) {
       this.name = name;
    }

}
