/*
 * TravelPoint subclass adding nothing; TravelPoint.equals compares getClass, so it never equals a
 * plain TravelPoint.
 */
package com.valmerex.travel.model;

public class DefaultTravelPoint extends TravelPoint {

}
