/*
 * Carries one gift stroke between the drawing panel, the network and the player. castLocationArray
 * must run on the sending side before the bean is serialized, and castXyArr on the receiving side
 * before its points are used. xyArr is transient, so Gson leaves it out and only locationArray
 * crosses over.
 */
package com.lorvovex.voicefun.lantaren.view.graffiti;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import app.util2.GsonUtils;

/**
 * One gift drawn on the graffiti panel: the gift, how many were drawn, their price and the points
 * where they were drawn. The points travel as locationArray, a JSON array of [x, y] pairs;
 * xyArr holds them as points on this device and is not serialized.
 */
public class GraffitiBean {
    public int giftId;
    // 数量
    public int giftNum;
    // 礼物价值
    public int goodsPrice;
    // 1 when the gift comes from the package
    public int isPack;
    // 位置Array
    public String locationArray;
    public transient List<PointF> xyArr = new ArrayList<>();

    public boolean isPackage() {
        return isPack == 1;
    }

    /**
     * Writes xyArr into locationArray before the bean is sent.
     */
    public void castLocationArray() {
        // Gson writes a float[][] as nested JSON arrays; xyArr with (0.25, 0.5) and (0.75, 0.5)
        // gives "[[0.25,0.5],[0.75,0.5]]".
        float[][] points = new float[xyArr.size()][];
        for (int i = 0; i < xyArr.size(); i++) {
            points[i] = new float[]{xyArr.get(i).x, xyArr.get(i).y};
        }
        locationArray = GsonUtils.toJson(points);
    }

    /**
     * Reads locationArray into xyArr after the bean was received; an empty value gives no points.
     */
    public void castXyArr() {
        // A fresh list replaces any earlier points, so calling this twice does not duplicate them.
        xyArr = new ArrayList<>();
        if (locationArray == null || locationArray.isEmpty()) {
            return;
        }
        float[][] points = GsonUtils.fromJson(locationArray, float[][].class);
        // A result of null from the parse leaves xyArr empty instead of failing.
        if (points == null) {
            return;
        }
        for (float[] point : points) {
            // Each inner array is read as x at index 0 and y at index 1.
            xyArr.add(new PointF(point[0], point[1]));
        }
    }
}
