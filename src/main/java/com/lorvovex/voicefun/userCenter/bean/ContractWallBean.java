/*
 * Declares an empty class with no fields or methods.
 */
package com.lorvovex.voicefun.userCenter.bean;

public class ContractWallBean {
}
