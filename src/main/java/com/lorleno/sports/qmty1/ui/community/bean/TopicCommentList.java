package com.lorleno.sports.qmty1.ui.community.bean;

import java.io.Serializable;

public class TopicCommentList implements Serializable {
}
