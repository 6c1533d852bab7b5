/*
 * Serializable holder of two integer bounds, minAge and maxAge, both starting at 0; the setters
 * take any int and never check their order.
 */
package com.valmerex.travel.model;

import java.io.Serializable;

public class AgeRange implements Serializable {

    private int minAge;
    private int maxAge;

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

}
