package com.lorleno.sports.qmty2.model.entity;

import java.util.List;

/** The leagues that the material filters offer for one sport. */
public class MaterialFilterGroup {
    private List<MaterialFilter> filters;

    public List<MaterialFilter> getFilters() {
        return filters;
    }
}
