/*
 * Order summary holding an id, date, int status, float amount, description and a LineOrderDetail;
 * orderId serves as both its key and its only equality field.
 */
package com.valmerex.travel.model;

import com.ixvibex.mob.model.KeyedItem;
import java.util.Date;

public class OrderItem implements KeyedItem<Object> {

    private String orderId;

    /**
     * setOrderDate stores the given Date itself, so later changes to that object show through
     * getOrderDate.
     */
    private Date orderDate;

    /**
     * Starts at 0; no status values are defined or checked here.
     */
    private int status;

    private float amount;

    private String description;

    private LineOrderDetail orderDetail;

    public String getOrderId() {
        return orderId;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOrderDetail(LineOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderDate(Date date) {
        this.orderDate = date;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public float getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public LineOrderDetail getOrderDetail() {
        return orderDetail;
    }

    /**
     * Equal only for the exact same class with a matching orderId, null matching null; status,
     * amount and detail are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        OrderItem other = (OrderItem) obj;
        if (orderId == null) {
            if (other.orderId != null)
                return false;
        } else if (!orderId.equals(other.orderId))
            return false;
        return true;
    }

    @Override
    public Object getKey() {
        return this.getOrderId();
    }

    /**
     * Yields 31 + orderId.hashCode(), or 31 for a null id, matching equals; changing orderId while
     * the item sits in a hash collection strands it under the old hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((orderId == null) ? 0 : orderId.hashCode());
        return result;
    }

    /**
     * Includes the full orderDetail text, so the output is as long as LineOrderDetail.toString
     * plus these fields.
     */
    @Override
    public String toString() {
        return "OrderItem [orderId=" + orderId + ", orderDate=" + orderDate + ", status=" + status + ", amount="
                + amount + ", description=" + description + ", orderDetail=" + orderDetail + "]";
    }

}
