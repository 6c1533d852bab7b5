/*
 * Holds an update record made of an integer code, a name, content text, an integer size and a
 * download URL, each set independently.
 */
package com.valmerex.travel.model;

public class TravelUpdateInfo {

    /**
     * Set through setVcode and reported by toString; starts at 0.
     */
    private int vcode;
    private String vname;
    private String content;
    /**
     * Stored as given, with no unit conversion or range check; starts at 0.
     */
    private int size;

    private String downloadUrl;

    public String getVname() {
        return vname;
    }

    public void setVcode(int vcode) {
        this.vcode = vcode;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getContent() {
        return content;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSize() {
        return size;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String toString() {
        return "TravelUpdateInfo [vcode=" + vcode + ", vname=" + vname + ", content=" + content + ", size=" + size
                + ", downloadUrl=" + downloadUrl + "]";
    }

}
