/*
 * Serializable result pairing an order id with a float amount that starts at 0.0; toString renders
 * both, printing "null" while the id is unset.
 */
package com.valmerex.travel.model;

import java.io.Serializable;

public class ConfirmOrderResult implements Serializable {

    private String orderId;
    private float amount;

    public String getOrderId() {
        return orderId;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public float getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "ConfirmOrderResult [orderId=" + orderId + ", amount=" + amount + "]";
    }

}
