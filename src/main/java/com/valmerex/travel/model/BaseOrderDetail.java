/*
 * Holds one order's id, time, status, amount and type, written through setters named after the
 * fields and read through the getters the class comment names; it is Serializable, so it can be
 * written out inside a serialized holder.
 */
package com.valmerex.travel.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单的公共部分. The order id, time and amount are read as order number, order date and cost.
 */
public class BaseOrderDetail implements Serializable {

    private String orderId;
    private Date orderTime;
    private int status;
    /**
     * getCost returns this float unchanged, 0 if never set.
     */
    private float amount;
    private int type;

    public String getOrderNo() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Date getOrderDate() {
        return orderTime;
    }

    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getCost() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setType(int type) {
        this.type = type;
    }

}
