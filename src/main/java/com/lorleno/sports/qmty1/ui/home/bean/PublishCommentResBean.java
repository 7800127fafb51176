package com.lorleno.sports.qmty1.ui.home.bean;


public class PublishCommentResBean extends CommentBean.ListBean {
}
