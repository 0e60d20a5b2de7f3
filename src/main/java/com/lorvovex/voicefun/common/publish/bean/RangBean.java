package com.lorvovex.voicefun.common.publish.bean;

public class RangBean {
}
