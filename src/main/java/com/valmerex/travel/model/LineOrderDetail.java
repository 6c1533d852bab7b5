/*
 * Extends BaseOrderDetail with the data of one booked line: float charges, a date, traveller
 * counts by age group, contact details, a chosen service, insurance, price and schedule
 * descriptors, coupons, partners, age ranges and scores. It is a passive holder: setters store
 * values and references exactly as given, with no validation and no derived totals. OrderItem
 * refers to one instance through its orderDetail field. No equals or hashCode is declared here.
 */
package com.valmerex.travel.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LineOrderDetail extends BaseOrderDetail {

    /**
     * These monetary adjustments are floats starting at 0.0; this class combines none of them into
     * a total.
     */
    private float markup;                   // 加价
    private float tax;                      // 税
    private float discount;                 // 优惠
    private float roomDiffAmount;           // 补房差金额
    private float deposit;                  // 定金金额
    private float cancelFee;                // 退改费用

    private String description;
    /**
     * Separate from serviceDate below; setDate stores the caller's Date object itself, so mutating
     * that Date later also changes what getDate returns.
     */
    private Date date;
    /**
     * Counts start at 0 and accept any int, negatives included; no relation among adult, child,
     * infant and seat counts is enforced.
     */
    private int adultCount;                 // 成人数
    private int childCount;                 // 儿童数
    private int infantCount;                // 婴儿数
    private int seatCount;                  // 座位数
    private int roomCount;                  // 房总数
    /**
     * Kept separate from roomDiffAmount; the code derives neither from the other nor from
     * roomCount.
     */
    private int roomDiffCount;              // 补房差的房数量
    /**
     * Contact strings are stored verbatim, with no format check on the mobile number or e-mail.
     */
    private String contectName;             // 联系人名称
    private String contectMobile;           // 联系人电话
    private String contectEmail;            // 联系人E-mail
    private String contectRemark;
    /**
     * The chosen service is described by id, name, date and memo, each set independently and not
     * looked up against anything.
     */
    private String serviceId;
    private String serviceName;
    private Date serviceDate;
    private String serviceMemo;
    /**
     * Defaults to false, as do refundable and confirmed.
     */
    private boolean needPickupService;
    /**
     * Paired with insuranceCount; nothing here multiplies the insurance price by that count.
     */
    private InsuranceInfo insuranceInfo;    // 保险信息
    private int insuranceCount;
    private PriceDesc priceDesc;
    private ScheduleDay scheduleDay;
    /**
     * List fields start as empty ArrayLists, so getters return a non-null list unless a setter has
     * stored null; setters keep the caller's list itself, so later changes to it show up here.
     */
    private List<String> couponList = new ArrayList<String>();
    private boolean refundable;
    /**
     * Single score kept next to the extraScores list below; the two are set separately and not
     * kept in step.
     */
    private ScoreInfo extraScore;
    private boolean confirmed;

    private List<PartnerInfo> partnerList = new ArrayList<PartnerInfo>();
    private List<AgeRange> ageRangeList = new ArrayList<AgeRange>();
    private List<ScoreInfo> extraScores = new ArrayList<ScoreInfo>();

    /**
     * Leaves every field at its declared default.
     */
    public LineOrderDetail() {
    }

    public String getDescription() {
        return description;
    }

    public void setRoomDiffAmount(float roomDiffAmount) {
        this.roomDiffAmount = roomDiffAmount;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public void setPriceDesc(PriceDesc priceDesc) {
        this.priceDesc = priceDesc;
    }

    public void setScheduleDay(ScheduleDay scheduleDay) {
        this.scheduleDay = scheduleDay;
    }

    public void setExtraScore(ScoreInfo extraScore) {
        this.extraScore = extraScore;
    }

    public void setInsuranceInfo(InsuranceInfo insuranceInfo) {
        this.insuranceInfo = insuranceInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setCouponList(List<String> couponList) {
        this.couponList = couponList;
    }

    public void setNeedPickupService(boolean needPickupService) {
        this.needPickupService = needPickupService;
    }

    public Date getDate() {
        return date;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setContectName(String contectName) {
        this.contectName = contectName;
    }

    public void setServiceDate(Date serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setPartnerList(List<PartnerInfo> partnerList) {
        this.partnerList = partnerList;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public void setContectMobile(String contectMobile) {
        this.contectMobile = contectMobile;
    }

    public void setAgeRangeList(List<AgeRange> ageRangeList) {
        this.ageRangeList = ageRangeList;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setExtraScores(List<ScoreInfo> extraScores) {
        this.extraScores = extraScores;
    }

    public void setContectEmail(String contectEmail) {
        this.contectEmail = contectEmail;
    }

    public void setCancelFee(float cancelFee) {
        this.cancelFee = cancelFee;
    }

    public void setRoomDiffCount(int roomDiffCount) {
        this.roomDiffCount = roomDiffCount;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setMarkup(float markup) {
        this.markup = markup;
    }

    public void setInsuranceCount(int insuranceCount) {
        this.insuranceCount = insuranceCount;
    }

    public int getRoomDiffCount() {
        return roomDiffCount;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }

    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    public float getRoomDiffAmount() {
        return roomDiffAmount;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public void setServiceMemo(String serviceMemo) {
        this.serviceMemo = serviceMemo;
    }

    public String getContectName() {
        return contectName;
    }

    public String getContectMobile() {
        return contectMobile;
    }

    public String getContectEmail() {
        return contectEmail;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Date getServiceDate() {
        return serviceDate;
    }

    public String getServiceMemo() {
        return serviceMemo;
    }

    public InsuranceInfo getInsuranceInfo() {
        return insuranceInfo;
    }

    public PriceDesc getPriceDesc() {
        return priceDesc;
    }

    public boolean isNeedPickupService() {
        return needPickupService;
    }

    public List<PartnerInfo> getPartnerList() {
        return partnerList;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public ScoreInfo getExtraScore() {
        return extraScore;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    /**
     * Prints only part of the state: markup, tax, discount, deposit, cancelFee, infantCount,
     * seatCount, serviceName, refundable, confirmed, extraScore, ageRangeList and extraScores are
     * left out, and inherited fields are not printed.
     */
    @Override
    public String toString() {
        return "LineOrderDetail [description=" + description + ", date=" + date + ", adultCount=" + adultCount
                + ", childCount=" + childCount + ", roomCount=" + roomCount + ", roomDiffCount=" + roomDiffCount
                + ", roomDiffAmount=" + roomDiffAmount + ", contectName=" + contectName + ", contectMobile="
                + contectMobile + ", contectEmail=" + contectEmail + ", contectRemark=" + contectRemark
                + ", serviceId=" + serviceId + ", serviceDate=" + serviceDate + ", serviceMemo=" + serviceMemo
                + ", needPickupService=" + needPickupService + ", insuranceInfo=" + insuranceInfo
                + ", insuranceCount=" + insuranceCount + ", priceDesc=" + priceDesc + ", scheduleDay=" + scheduleDay
                + ", couponList=" + couponList + ", partnerList=" + partnerList + "]";
    }

    public float getDiscount() {
        return discount;
    }

    public int getInfantCount() {
        return infantCount;
    }

    public float getDeposit() {
        return deposit;
    }

    public float getCancelFee() {
        return cancelFee;
    }

}
