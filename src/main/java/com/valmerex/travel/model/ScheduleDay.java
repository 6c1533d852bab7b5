package com.valmerex.travel.model;

import java.io.Serializable;

/**
 * 几天几晚: the days are the car days, the nights the hotel days.
 */
public class ScheduleDay implements Serializable {

    private int day;
    private int night;

    public int getCarDayNum() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHotelDayNum() {
        return night;
    }

    public void setNight(int night) {
        this.night = night;
    }

}
