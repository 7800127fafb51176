package item;

/**
 * A named entry of a schedule (app.schedule.BaseScheduleItem keeps the name).
 */
public interface ScheduleItem {
}
