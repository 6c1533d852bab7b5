/*
 * Base for the services attached to a trip point: it holds the shared id, type, status, status
 * text and start time, and subclasses add their own fields. It is abstract and Serializable.
 */
package com.valmerex.travel.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 行程点上的一项服务（接送车、位置、回电等）. The parser sets relationId, type and startTime;
 * readers ask for the same values as serverId / code, serverType and serviceTime.
 */
public abstract class LocationSession implements Serializable {

    /**
     * One field backs getServerId and getCode, and both setRelationId and setServerId write it, so
     * whichever setter ran last wins.
     */
    private String relationId;
    /**
     * setType and setServerType both write this; getServerType reads it.
     */
    private int type;
    private int status;
    private String statusDescription;
    private Date startTime;

    public String getServerId() {
        return relationId;
    }

    public String getCode() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setServerId(String serverId) {
        this.relationId = serverId;
    }

    public int getServerType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setServerType(int serverType) {
        this.type = serverType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public Date getServiceTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

}
