package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

public class PublishCommentResBean extends CommentBean.ListBean {
}
