/*
 * Serializable service entry with an id, content text and an int type; toString shows all three.
 */
package com.valmerex.travel.model;

import java.io.Serializable;

/**
 * @desc 旅游服务项目
 */
public class TravelServer implements Serializable {

    private String serverId;
    private String content;
    /**
     * Defaults to 3 until setType is called; toString reports it.
     */
    private int type = 3;

    public String getServerId() {
        return serverId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "TravelServer [serverId=" + serverId + ", content=" + content + ", type=" + type + "]";
    }

}
