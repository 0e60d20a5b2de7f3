package com.lorvovex.voicefun.lantaren.view.graffiti;

public class GraffitiBean {
}
