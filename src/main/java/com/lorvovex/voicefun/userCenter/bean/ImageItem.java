/*
 * Serializable carrier for one image's path, held in a public field.
 */
package com.lorvovex.voicefun.userCenter.bean;

import java.io.Serializable;

/**
 * An image on the device, found by its file path.
 */
public class ImageItem implements Serializable {
    public String path;
}
