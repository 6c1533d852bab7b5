/*
 * Mutable draft of one order: the form side writes each field through a setter named after the
 * field, and the request side reads it through getters with other names, so a field added here
 * needs both. Lists and objects are held by reference, not copied.
 */
package com.valmerex.travel.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 下单草稿: SubmitOrderFrame fills it and TravelRequestBuilder reads it, each under its own
 * names (adultNum is the adult count, hotelSpell is chummage, carSpell is carpool and so on).
 * The car type is the chosen car server.
 */
public class ByRequest {

    private String lineId;
    /**
     * Read back through getDate.
     */
    private Date travelDate;
    /**
     * The adult, child and room counts are plain ints that stay 0 until set; nothing here checks
     * their range.
     */
    private int adultNum;
    private int childNum;
    private int roomNum;
    /**
     * Chummage and carpool default to false.
     */
    private boolean hotelSpell;
    private boolean carSpell;
    /**
     * Both getCarServer and getCarType return this same ScoreInfo, and it is null until
     * setCarServer runs.
     */
    private ScoreInfo carServer;
    private boolean needPickup;
    /**
     * The pickup id, time and remark are kept whatever needPickup says; setting needPickup to
     * false does not clear them.
     */
    private String pickupServerId;
    private Date pickupTime;
    private String pickupRemark;
    /**
     * Starts as an empty list, so getPartners is not null before setPartnerList; setPartnerList
     * keeps the caller's list itself, so later changes to that list show through getPartners.
     */
    private List<PartnerInfo> partnerList = new ArrayList<PartnerInfo>();
    /**
     * The contact fields are plain strings whose getter and setter names match, unlike most of the
     * rest.
     */
    private String contactName;
    private String contactMobile;
    private String contactEmail;
    /**
     * Null until setInsurance is called.
     */
    private InsuranceInfo insurance;

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public Date getDate() {
        return travelDate;
    }

    public void setTravelDate(Date travelDate) {
        this.travelDate = travelDate;
    }

    public int getAdultCount() {
        return adultNum;
    }

    public void setAdultNum(int adultNum) {
        this.adultNum = adultNum;
    }

    public int getChildCount() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public int getRoomCount() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public boolean isChummage() {
        return hotelSpell;
    }

    public void setHotelSpell(boolean hotelSpell) {
        this.hotelSpell = hotelSpell;
    }

    public boolean isCarpool() {
        return carSpell;
    }

    public void setCarSpell(boolean carSpell) {
        this.carSpell = carSpell;
    }

    public ScoreInfo getCarServer() {
        return carServer;
    }

    public ScoreInfo getCarType() {
        return carServer;
    }

    public void setCarServer(ScoreInfo carServer) {
        this.carServer = carServer;
    }

    public boolean isNeedPickupService() {
        return needPickup;
    }

    public void setNeedPickup(boolean needPickup) {
        this.needPickup = needPickup;
    }

    public String getPickupServiceId() {
        return pickupServerId;
    }

    public void setPickupServerId(String pickupServerId) {
        this.pickupServerId = pickupServerId;
    }

    public Date getPickupServiceTime() {
        return pickupTime;
    }

    public void setPickupTime(Date pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getPickupMemo() {
        return pickupRemark;
    }

    public void setPickupRemark(String pickupRemark) {
        this.pickupRemark = pickupRemark;
    }

    public List<PartnerInfo> getPartners() {
        return partnerList;
    }

    public void setPartnerList(List<PartnerInfo> partnerList) {
        this.partnerList = partnerList;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public InsuranceInfo getInsurance() {
        return insurance;
    }

    public void setInsurance(InsuranceInfo insurance) {
        this.insurance = insurance;
    }

}
