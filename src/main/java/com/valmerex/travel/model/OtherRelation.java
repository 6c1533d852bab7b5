/*
 * A LocationSession that also carries a description string beside the inherited id, type, status
 * and time.
 */
package com.valmerex.travel.model;

public class OtherRelation extends LocationSession {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
