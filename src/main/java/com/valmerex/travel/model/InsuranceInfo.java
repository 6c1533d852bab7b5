/*
 * Serializable insurance entry of id, name and float price; LineOrderDetail holds one alongside an
 * insuranceCount, and toString prints all three fields.
 */
package com.valmerex.travel.model;

import java.io.Serializable;

public class InsuranceInfo implements Serializable {

    private String insuranceId;
    private String name;
    /**
     * Defaults to 0.0 until setPrice is called; toString reports it.
     */
    private float price;

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "InsuranceInfo [insuranceId=" + insuranceId + ", name=" + name + ", price=" + price + "]";
    }

}
