package com.lorleno.sports.common.base.template;

import java.io.Serializable;

/**
 * The common type of the beans that the item-template screens load (account, invitations,
 * records).
 */
public class BaseTemplate implements Serializable {
}
