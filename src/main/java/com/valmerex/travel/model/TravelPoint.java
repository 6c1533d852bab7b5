/*
 * Describes a point of a trip: names, text, images, transport and tips, an impression rating,
 * opening time, address, start and end times, services and nearby points. Equality, hashing and
 * the KeyedItem key all use pointId. clone builds a new TravelPoint with its own image list and
 * its own copies of the nearby points, recursing through the whole near-point tree; other
 * references are shared with the source.
 */
package com.valmerex.travel.model;

import com.ixvibex.mob.model.KeyedItem;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class TravelPoint implements KeyedItem<Object>, Cloneable {

    private String pointId;
    private String pointName;
    private String description;
    private String subName;
    private String cover;
    /**
     * Never reassigned in this class, so every instance keeps this list; clone copies its strings
     * into the clone's own list.
     */
    private List<String> imageList = new ArrayList<String>();
    private String transportation;
    private float impression;
    private String tips;
    private String openTime;
    private AddressInfo addressInfo;
    private Date startTime;
    private Date endTime;
    private String hint;
    private List<TravelServer> serverList = new ArrayList<TravelServer>();
    /**
     * clone copies these nested points recursively, so a point must not lead back to one already
     * on the path, or clone recurses until the stack overflows; the list must also be non-null
     * when clone runs.
     */
    private List<TravelPoint> nearPointList = new ArrayList<TravelPoint>();

    public TravelPoint() {
    }

    public void setImpression(float impression) {
        this.impression = impression;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    /**
     * Copies all fields; the server list is shared, near points are cloned one by one.
     */
    @Override
    public Object clone() {
        // Constructs a plain TravelPoint, so cloning a subclass such as DefaultTravelPoint yields
        // a TravelPoint, which equals then treats as a different class.
        TravelPoint result = new TravelPoint();
        result.pointId = this.pointId;
        result.pointName = this.pointName;
        result.description = this.description;
        result.subName = this.subName;
        result.cover = this.cover;
        // Fills the fresh list, so adding or removing images on the clone leaves the source list
        // alone.
        result.imageList.addAll(this.imageList);
        result.transportation = this.transportation;
        result.impression = this.impression;
        result.tips = this.tips;
        result.openTime = this.openTime;
        // addressInfo, startTime and endTime are shared references, so mutating one of these Dates
        // through one point changes it for the other as well.
        result.addressInfo = this.addressInfo;
        result.startTime = this.startTime;
        result.endTime = this.endTime;
        result.hint = this.hint;
        result.serverList = this.serverList;

        TravelPoint nearPoint;
        TravelPoint newNearPoint;

        // Each near point is cloned through this same method; for example, a point with near point
        // B, whose own near point is C, yields new copies of both B and C.
        Iterator<TravelPoint> iterator = this.nearPointList.iterator();
        while (iterator.hasNext()) {
            nearPoint = iterator.next();
            newNearPoint = (TravelPoint) nearPoint.clone();
            result.nearPointList.add(newNearPoint);
        }

        return result;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPointId() {
        return pointId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Requires an exact class match plus equal pointIds, null matching null; all other fields are
     * ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TravelPoint other = (TravelPoint) obj;
        if (pointId == null) {
            if (other.pointId != null)
                return false;
        } else if (!pointId.equals(other.pointId))
            return false;
        return true;
    }

    public String getPointName() {
        return pointName;
    }

    public void setTransportation(String transportation) {
        this.transportation = transportation;
    }

    @Override
    public Object getKey() {
        return getPointId();
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getDescription() {
        return description;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * 31 + pointId.hashCode(), or 31 for a null pointId; for pointId "A" this gives 96.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((pointId == null) ? 0 : pointId.hashCode());
        return result;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getTransportation() {
        return transportation;
    }

    public float getImpression() {
        return impression;
    }

    public String getTips() {
        return tips;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getSubName() {
        return subName;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getHint() {
        return hint;
    }

    public List<TravelServer> getServerList() {
        return serverList;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setServerList(List<TravelServer> serverList) {
        this.serverList = serverList;
    }

    /**
     * Includes nearPointList, so nested points print recursively through their own toString.
     */
    @Override
    public String toString() {
        return "TravelPoint [pointId=" + pointId + ", pointName=" + pointName + ", description=" + description
                + ", cover=" + cover + ", transportation=" + transportation + ", impression=" + impression
                + ", tips=" + tips + ", openTime=" + openTime + ", addressInfo=" + addressInfo + ", startTime="
                + startTime + ", endTime=" + endTime + ", hint=" + hint + ", serverList=" + serverList + ", nearPointList="
                + nearPointList + "]";
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    /**
     * Stores the given list itself; if it is null, the next call to clone throws
     * NullPointerException.
     */
    public void setNearPointList(List<TravelPoint> nearPointList) {
        this.nearPointList = nearPointList;
    }

    public List<TravelPoint> getNearPointList() {
        return nearPointList;
    }

}
