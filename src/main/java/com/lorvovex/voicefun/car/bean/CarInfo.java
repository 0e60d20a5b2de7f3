/*
 * Holds a car item's id, name, picture, animation and useLevel, which is kept as a String, with
 * plain accessors.
 */
package com.lorvovex.voicefun.car.bean;

public class CarInfo {

    private String useLevel;
    private String carName;
    private int carId;
    private String carPic;

    private String carAnim;

    public String getCarAnim() {
        return carAnim;
    }

    /**
     * The setter for carAnim is named setAnim, unlike getCarAnim, so code that sets it by name
     * must use setAnim.
     */
    public void setAnim(String carAnim) {
        this.carAnim = carAnim;
    }


    public String getUseLevel() {
        return useLevel;
    }

    public void setUseLevel(String useLevel) {
        this.useLevel = useLevel;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getCarPic() {
        return carPic;
    }

    public void setCarPic(String carPic) {
        this.carPic = carPic;
    }
}
