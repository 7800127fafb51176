package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

public class PublishCommentReqBean implements Serializable {
}
