/*
 * Abstract, serializable day of a schedule with an id, name, description and an ordered list of
 * points of type T, which is TravelPoint or a subclass.
 */
package com.valmerex.travel.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class TravelSchedule<T extends TravelPoint> implements Serializable, Cloneable {

    private String dayId;
    private String name;
    private String description;
    /**
     * Starts empty; setPointList stores the caller's list itself, and getPointList hands back the
     * live list for in-place edits.
     */
    private List<T> pointList = new ArrayList<T>();

    public String getDayId() {
        return dayId;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public void setPointList(List<T> pointList) {
        this.pointList = pointList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<T> getPointList() {
        return pointList;
    }

    /**
     * Uses the fixed prefix "TravelSchedule" even for subclasses and prints points through their
     * own toString in list order.
     */
    @Override
    public String toString() {
        return "TravelSchedule [dayId=" + dayId + ", name=" + name + ", description=" + description + ", pointList=" + pointList
                + "]";
    }

}
