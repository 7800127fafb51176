package com.lorleno.sports.user.ui.member.bean;

import java.util.List;

/**
 * The member tasks still open.
 */
public class MemberUnDoneTaskBean {
    private List<MemberDoneTaskBean> tasks;

    public List<MemberDoneTaskBean> getTasks() {
        return tasks;
    }
}
