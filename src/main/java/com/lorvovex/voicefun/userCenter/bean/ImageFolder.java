/*
 * Describes an image folder by name and path, with a cover ImageItem and the list of its images.
 */
package com.lorvovex.voicefun.userCenter.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {
    public String name;
    public String path;
    public ImageItem cover;
    public ArrayList<ImageItem> images;

    @Override
    public boolean equals(Object o) {
        // Two folders are equal when both path and name match ignoring case, so "/DCIM" equals
        // "/dcim" if the names match too. An object of any other class fails the cast, and the
        // method falls back to Object identity, which returns false.
        try {
            ImageFolder other = (ImageFolder) o;
            return path.equalsIgnoreCase(other.path) && name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
