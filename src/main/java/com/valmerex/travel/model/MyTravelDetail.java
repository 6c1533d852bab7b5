/*
 * Details of one trip: its id and name, an optional designated-driving status with a separate
 * flag, and a list of TravelDay schedules. clone builds its own copy of the status and of every
 * day, down to each point, so the copy's lists can be edited without touching the source.
 * Equality, hashing and the KeyedItem key all use the travel id only.
 */
package com.valmerex.travel.model;

import com.ixvibex.mob.model.KeyedItem;

import java.util.ArrayList;
import java.util.List;

public class MyTravelDetail implements KeyedItem<Object>, Cloneable {
	/**
	 * 我的旅行id
	 */
	private String travelId;
	private String travelName;
	/**
	 * Set separately from designatedDrivingStatus; nothing in this class keeps the two in step.
	 */
	private boolean hasDesignatedDriving = false;
	/**
	 * Null when no driving status has been set; clone checks for that case.
	 */
	private CarServerStatus designatedDrivingStatus;

	/**
	 * 行程详情列表
	 */
	private List<TravelDay> scheduleList = new ArrayList<TravelDay>();

	public String getTravelId() {
		return travelId;
	}

	public void setDesignatedDrivingStatus(
			CarServerStatus designatedDrivingStatus) {
		this.designatedDrivingStatus = designatedDrivingStatus;
	}

	public void setTravelId(String travelId) {
		this.travelId = travelId;
	}

	public void setScheduleList(List<TravelDay> scheduleList) {
		this.scheduleList = scheduleList;
	}

	public void setHasDesignatedDriving(boolean hasDesignatedDriving) {
		this.hasDesignatedDriving = hasDesignatedDriving;
	}

	public List<TravelDay> getScheduleList() {
		return scheduleList;
	}

	public void setTravelName(String travelName) {
		this.travelName = travelName;
	}

	public boolean getHasDesignatedDriving() {
		return hasDesignatedDriving;
	}

	/**
	 * 克隆
	 */
	@Override
	public Object clone() {
		// Built with the constructor rather than super.clone, so the new item starts with its own
		// empty scheduleList.
		MyTravelDetail newItem = new MyTravelDetail();
		newItem.travelId = this.travelId;
		newItem.travelName = this.travelName;
		newItem.hasDesignatedDriving = this.hasDesignatedDriving;
		// A null status stays null in the copy; otherwise a new CarServerStatus receives each
		// field through the matching getter and setter.
		if (this.designatedDrivingStatus != null) {
			newItem.designatedDrivingStatus = new CarServerStatus();
			newItem.designatedDrivingStatus.setServerId(this.designatedDrivingStatus.getServerId());
			newItem.designatedDrivingStatus.setServerType(this.designatedDrivingStatus.getServerType());
			newItem.designatedDrivingStatus.setStatus(this.designatedDrivingStatus.getStatus());
			newItem.designatedDrivingStatus.setStatusDescription(this.designatedDrivingStatus.getStatusDescription());
			newItem.designatedDrivingStatus
					.setPlatenNumber(this.designatedDrivingStatus
							.getPlatenNumber());
			newItem.designatedDrivingStatus.setDriver(this.designatedDrivingStatus.getDriver());
			newItem.designatedDrivingStatus.setMobile(this.designatedDrivingStatus.getMobile());
			newItem.designatedDrivingStatus
			.setGpsInfo(this.designatedDrivingStatus.getGpsInfo());
			newItem.designatedDrivingStatus
			.setLocationService(this.designatedDrivingStatus.getLocationService());
		}
		// scheduleList must be non-null for this loop. Each day goes through TravelDay.clone,
		// which clones its points in turn, and is appended in the same order.
		for (TravelDay day : this.scheduleList) {
			com.valmerex.travel.model.TravelDay travelDay = (com.valmerex.travel.model.TravelDay) day
					.clone();
			newItem.scheduleList.add(travelDay);
		}
		return newItem;
	}

	public CarServerStatus getDesignatedDrivingStatus() {
		return designatedDrivingStatus;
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
		MyTravelDetail other = (MyTravelDetail) obj;
		// Ids are compared with equals, and two null ids match.
		if (travelId == null) {
			if (other.travelId != null) {
				return false;
			}
		} else if (!travelId.equals(other.travelId)) {
			return false;
		}
		return true;
	}

	@Override
	public Object getKey() {
		return getTravelId();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Gives 31 for a null id, otherwise 31 plus the id's hash, which agrees with equals.
		result = prime * result;
		if (travelId != null) {
			result += travelId.hashCode();
		}
		return result;
	}

	@Override
	public String toString() {
		return "MyTravelDetail [travelId=" + travelId + ", travelName="
				+ travelName + ", hasDesignatedDriving="
				+ hasDesignatedDriving + ", designatedDrivingStatus="
				+ designatedDrivingStatus + ", scheduleList=" + scheduleList
				+ "]";
	}


}
