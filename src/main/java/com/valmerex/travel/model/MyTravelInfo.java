/*
 * Summary of one trip: its id, name, start date, a ScheduleDay, cost, numeric status and person
 * count. It is keyed, compared and hashed by the travel id alone. It is Serializable and
 * Cloneable, and clone delegates to Object.clone.
 */
package com.valmerex.travel.model;

import com.ixvibex.mob.model.KeyedItem;

import java.io.Serializable;
import java.util.Date;

public class MyTravelInfo implements KeyedItem<Object>, Serializable, Cloneable {

	private String travelId;
	private String travelName;
	private Date startDate;
	private ScheduleDay scheduleDay;
	private float travelCost;
	private int status;
	private int personNum;
	
	public String getTravelId() {
		return travelId;
	}
	public void setTravelCost(float travelCost) {
		this.travelCost = travelCost;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setScheduleDay(ScheduleDay scheduleDay) {
		this.scheduleDay = scheduleDay;
	}
	public void setTravelId(String travelId) {
		this.travelId = travelId;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public String getTravelName() {
		return travelName;
	}
	public void setPersonNum(int personNum) {
		this.personNum = personNum;
	}
	public void setTravelName(String travelName) {
		this.travelName = travelName;
	}
	public Date getStartDate() {
		return startDate;
	}
	
	
	/**
	 * Object.clone copies every field into a new instance, but the Date and ScheduleDay references
	 * are shared rather than copied, so mutating startDate on the copy also changes the source.
	 * CloneNotSupportedException cannot occur because the class implements Cloneable, but the
	 * declaration still makes callers handle it.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
    {
			
		return super.clone();
    
    }
	public int getStatus() {
		return status;
	}
	public float getTravelCost() {
		return travelCost;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		MyTravelInfo other = (MyTravelInfo) obj;
		// Two null travel ids count as equal; otherwise the ids are compared with equals.
		if (travelId == null) {
			if (other.travelId != null) {
				return false;
			}
		} else if (!travelId.equals(other.travelId)) {
			return false;
		}
		return true;
	}
	public int getPersonNum() {
		return personNum;
	}
	@Override
	public Object getKey() {
		return getTravelId();
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Gives 31 for a null id, otherwise 31 plus the id's hash.
		result = prime * result;
		if (travelId != null) {
			result += travelId.hashCode();
		}
		return result;
	}
	@Override
	public String toString() {
		return "MyTravelInfo [travelId=" + travelId + ", travelName="
				+ travelName + ", startDate=" + startDate + ", scheduleDay="
				+ scheduleDay + ", travelCost=" + travelCost + ", status="
				+ status + ", personNum=" + personNum + "]";

	}
}
