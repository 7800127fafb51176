package com.lorleno.sports.user.data;

/**
 * One entry of the activity centre list.
 */
public class ActiveInfo {
}
