package paging;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list answer: {"list": [...], "total": N}.
 */
public class PageList<T> {
    private List<T> list;
    private int total;

    public List<T> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public int getTotal() {
        return total;
    }
}
