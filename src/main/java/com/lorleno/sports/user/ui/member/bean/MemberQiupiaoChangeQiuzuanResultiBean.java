package com.lorleno.sports.user.ui.member.bean;

/**
 * The answer of a ticket-to-diamond exchange.
 */
public class MemberQiupiaoChangeQiuzuanResultiBean {
}
