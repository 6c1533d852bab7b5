/*
 * Holds the prices and counts of one line for one departure date; the values are floats and ints
 * stored exactly as set, with no rounding or range checks. getPrice and getAdultPrice read one
 * field, as do getRoomPrice and getRoomDiffPrice, so either name gives the same value.
 */
package com.valmerex.travel.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 某一出发日的价格. getPrice is the adult price (the price a line or a calendar day is shown
 * with), and getRoomPrice is the room difference price.
 */
public class PriceDesc implements Serializable {

    private String lineId;
    /**
     * Date of this price, read by getDate; null until setDate runs.
     */
    private Date date;
    /**
     * All price fields default to 0 until set, so an unset price reads as 0 rather than as
     * missing.
     */
    private float adultPrice;
    private float childPrice;
    private float roomDiffPrice;
    private float originalPrice;
    private float innerPrice;
    private float vipPrice;
    private int childFreeFlag;
    private int count;
    private int remaining;

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public float getAdultPrice() {
        return adultPrice;
    }

    public float getPrice() {
        return adultPrice;
    }

    public void setAdultPrice(float adultPrice) {
        this.adultPrice = adultPrice;
    }

    public float getChildPrice() {
        return childPrice;
    }

    public void setChildPrice(float childPrice) {
        this.childPrice = childPrice;
    }

    public float getRoomDiffPrice() {
        return roomDiffPrice;
    }

    public float getRoomPrice() {
        return roomDiffPrice;
    }

    public void setRoomDiffPrice(float roomDiffPrice) {
        this.roomDiffPrice = roomDiffPrice;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setInnerPrice(float innerPrice) {
        this.innerPrice = innerPrice;
    }

    public void setVipPrice(float vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setChildFreeFlag(int childFreeFlag) {
        this.childFreeFlag = childFreeFlag;
    }

    /**
     * Returns the int stored by setCount, 0 if it was never set.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

}
