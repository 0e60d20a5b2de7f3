package com.lorvovex.voicefun.common.bean;

public class LocalSearchBean {
}
