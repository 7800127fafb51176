/*
 * Carries one public, mutable type string set at construction.
 */
package com.lorleno.sports.baselib.entity;

public class TaskIntegralEvent {
    public TaskIntegralEvent(String type) {
        this.type = type;
    }

    public String type;
}
