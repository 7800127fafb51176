package matchlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/** A score list built off the main thread: its rows and the ids of the followed matches among them. */
public class ScheduleResult {
    public List<MultiItemEntity> items;
    public ArrayList<Integer> indices;
}
