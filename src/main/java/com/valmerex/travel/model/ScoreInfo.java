/*
 * Serializable scored item made of a label, a unit, a float score and a passed flag, with plain
 * getters and setters and no equality or toString of its own.
 */
package com.valmerex.travel.model;

import java.io.Serializable;

public class ScoreInfo implements Serializable {

    private String label;
    private String unit;
    private float score;
    /**
     * Starts false and changes only through setPassed; score and passed are never derived from
     * each other.
     */
    private boolean passed = false;

    public String getLabel() {
        return label;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getScore() {
        return score;
    }

    public boolean isPassed() {
        return passed;
    }

}
