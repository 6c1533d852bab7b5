/*
 * Summary of a travel entry: id, image URL, title and subtitle. Its key, equals and hashCode all
 * rely on travelId alone, so entries with equal ids collapse together in hash-based collections.
 */
package com.valmerex.travel.model;

import com.ixvibex.mob.model.KeyedItem;

public class TravelInfo implements KeyedItem<Object> {

    private String travelId;
    private String imageUrl;
    private String title;
    private String subTitle;

    public String getTravelId() {
        return travelId;
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Requires the exact same class and equal travelIds, null matching null; image, title and
     * subtitle are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TravelInfo other = (TravelInfo) obj;
        if (travelId == null) {
            if (other.travelId != null)
                return false;
        } else if (!travelId.equals(other.travelId))
            return false;
        return true;
    }

    /**
     * Returns travelId, the field that equality uses.
     */
    @Override
    public Object getKey() {
        return this.getTravelId();
    }

    /**
     * 31 + travelId.hashCode(), or 31 when travelId is null; mutating travelId while the object is
     * stored in a hash collection strands the entry.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((travelId == null) ? 0 : travelId.hashCode());
        return result;
    }

    /**
     * Prints all four fields, with "null" for any that are unset.
     */
    @Override
    public String toString() {
        return "TravelInfo [travelId=" + travelId + ", imageUrl=" + imageUrl + ", title=" + title + ", subTitle="
                + subTitle + "]";
    }

}
