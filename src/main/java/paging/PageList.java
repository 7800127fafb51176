package paging;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list answer: {"list": [...], "total": N, "pages": N}.
 */
public class PageList<T> {
    private List<T> list;
    private int total;
    private int pages;

    public List<T> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPages() {
        return pages;
    }
}
