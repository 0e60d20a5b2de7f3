/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

public class InviteFriendsListRespBean {
}
