/*
 * Describes a travel line: id and name, text, cover images, pricing and schedule descriptors, and
 * lists of age ranges, scores, services, routes, hotels and scheduled prices. It implements
 * KeyedItem by returning lineId as the key, and equals and hashCode also use lineId alone. Two
 * instances with the same id therefore match in hash-based collections whatever their other fields
 * hold.
 */
package com.valmerex.travel.model;

import com.ixvibex.mob.model.KeyedItem;
import java.util.ArrayList;
import java.util.List;

public class LineTravelDetail implements KeyedItem<Object> {

    private String lineId;                  // 线路ID
    private String lineName;                // 线路名称
    private String description;
    private String cover;
    /**
     * Never reassigned in this class, so the list created here lives as long as the object;
     * callers add images through getCoverList.
     */
    private List<String> coverList = new ArrayList<String>();
    private String detailUrl;
    /**
     * Starts at 0; setFavorState accepts any int and this class gives no meaning to its values.
     */
    private int favorState = 0;
    private String costDescription;         // 费用描述
    private String reservation;
    /**
     * Float deposit defaulting to 0.0, held independently of priceDesc.
     */
    private float carDeposit;
    private ScheduleDay scheduleDay;        // 行程时间
    private PriceDesc priceDesc;            // 价格描述信息
    /**
     * Kept as a String, so no date parsing or validation happens here.
     */
    private String startTime;               // 开始时间
    /**
     * Starts at 0; nothing here compares it with childFreeList or with any count.
     */
    private int maxChildCount; // 最大儿童数量

    /**
     * Apart from coverList, list fields are replaced wholesale by their setters, which store the
     * caller's reference; a null argument makes the matching getter return null.
     */
    private List<AgeRange> childFreeList = new ArrayList<AgeRange>();
    private List<ScoreInfo> carList = new ArrayList<ScoreInfo>();
    private List<TravelServer> serverList = new ArrayList<TravelServer>();
    private List<RouteList> scheduleList = new ArrayList<RouteList>();
    private List<TravelPoint> hotelList = new ArrayList<TravelPoint>();
    private List<PriceDesc> schedulePriceList = new ArrayList<PriceDesc>();

    public String getLineId() {
        return lineId;
    }

    public void setCarDeposit(float carDeposit) {
        this.carDeposit = carDeposit;
    }

    public void setFavorState(int favorState) {
        this.favorState = favorState;
    }

    public void setPriceDesc(PriceDesc priceDesc) {
        this.priceDesc = priceDesc;
    }

    public void setScheduleDay(ScheduleDay scheduleDay) {
        this.scheduleDay = scheduleDay;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setServerList(List<TravelServer> serverList) {
        this.serverList = serverList;
    }

    public String getLineName() {
        return lineName;
    }

    public void setMaxChildCount(int maxChildCount) {
        this.maxChildCount = maxChildCount;
    }

    public void setScheduleList(List<RouteList> scheduleList) {
        this.scheduleList = scheduleList;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getDescription() {
        return description;
    }

    public void setHotelList(List<TravelPoint> hotelList) {
        this.hotelList = hotelList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setChildFreeList(List<AgeRange> childFreeList) {
        this.childFreeList = childFreeList;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getCover() {
        return cover;
    }

    public void setCarList(List<ScoreInfo> carList) {
        this.carList = carList;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<String> getCoverList() {
        return coverList;
    }

    public void setSchedulePriceList(List<PriceDesc> schedulePriceList) {
        this.schedulePriceList = schedulePriceList;
    }

    public void setCostDescription(String costDescription) {
        this.costDescription = costDescription;
    }

    public void setReservation(String reservation) {
        this.reservation = reservation;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns lineId, the same value that equals and hashCode use, so the key and equality agree.
     */
    @Override
    public Object getKey() {
        return getLineId();
    }

    public int getFavorState() {
        return favorState;
    }

    /**
     * Two details are equal when their classes match exactly and their lineIds are equal, with
     * null matching null; every other field is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        LineTravelDetail other = (LineTravelDetail) obj;
        if (lineId == null) {
            if (other.lineId != null)
                return false;
        } else if (!lineId.equals(other.lineId))
            return false;
        return true;
    }

    public String getCostDescription() {
        return costDescription;
    }

    public String getReservation() {
        return reservation;
    }

    public ScheduleDay getScheduleDay() {
        return scheduleDay;
    }

    public PriceDesc getPriceDesc() {
        return priceDesc;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<TravelServer> getServerList() {
        return serverList;
    }

    public List<RouteList> getScheduleList() {
        return scheduleList;
    }

    public List<TravelPoint> getHotelList() {
        return hotelList;
    }

    public List<PriceDesc> getSchedulePriceList() {
        return schedulePriceList;
    }

    public float getCarDeposit() {
        return carDeposit;
    }

    public List<AgeRange> getChildFreeList() {
        return childFreeList;
    }

    public List<ScoreInfo> getCarList() {
        return carList;
    }

    /**
     * Computes 31 + lineId.hashCode(), or 31 when lineId is null; for lineId "A" that is 31 + 65 =
     * 96. Changing lineId after storing the object in a HashSet or HashMap leaves it filed under
     * the old hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((lineId == null) ? 0 : lineId.hashCode());
        return result;
    }

    /**
     * Prints every field, including full nested lists, so the output grows with the list sizes.
     */
    @Override
    public String toString() {
        return "LineTravelDetail [lineId=" + lineId + ", lineName=" + lineName + ", description=" + description
                + ", cover=" + cover + ", coverList=" + coverList + ", detailUrl=" + detailUrl + ", FavorState="
                + favorState + ", costDescription=" + costDescription + ", reservation=" + reservation
                + ", scheduleDay=" + scheduleDay + ", priceDesc=" + priceDesc + ", startTime=" + startTime
                + ", serverList=" + serverList + ", scheduleList=" + scheduleList + ", hotelList=" + hotelList
                + ", schedulePriceList=" + schedulePriceList + ", carDeposit=" + carDeposit + ", childFreeList="
                + childFreeList + ", carList=" + carList + ", maxChildCount=" + maxChildCount + "]";
    }

    public int getMaxChildCount() {
        return maxChildCount;
    }

}
