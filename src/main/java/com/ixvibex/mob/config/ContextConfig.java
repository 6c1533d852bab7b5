/*
 * Serializable holder of descriptive string and numeric fields. Only version, versionCode and
 * rootPathName have setters, and only version, versionCode, sdkVersion and rootPathName have
 * getters. Every other field keeps the value from its declaration, so it stays null, except
 * protocolVersion. toString is the only place in this class where the remaining fields are read.
 */
package com.ixvibex.mob.config;

import java.io.Serializable;

public class ContextConfig implements Serializable{
    private String version;
    private int versionCode;
    private String firmware;
    private String sdkVersion;
    private String resolution,abi,density,model,imei,simId;
    /**
     * Defaults to "1.0" and has no setter or getter in this class.
     */
    private String protocolVersion = "1.0";
    private String mac;
    private String rootPathName;

    public String getVersion() {
        return version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setRootPathName(String rootPathName) {
        this.rootPathName = rootPathName;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getRootPathName() {
        return rootPathName;
    }

    /**
     * Lists every field in declaration order; a null field is appended as the text "null", so
     * unset fields show up as firmware=null and so on.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ContextConfig [version=");
        builder.append(version);
        builder.append(", versionCode=");
        builder.append(versionCode);
        builder.append(", firmware=");
        builder.append(firmware);
        builder.append(", sdkVersion=");
        builder.append(sdkVersion);
        builder.append(", resolution=");
        builder.append(resolution);
        builder.append(", abi=");
        builder.append(abi);
        builder.append(", density=");
        builder.append(density);
        builder.append(", model=");
        builder.append(model);
        builder.append(", imei=");
        builder.append(imei);
        builder.append(", simId=");
        builder.append(simId);
        builder.append(", protocolVersion=");
        builder.append(protocolVersion);
        builder.append(", mac=");
        builder.append(mac);
        builder.append(", rootPathName=");
        builder.append(rootPathName);
        builder.append("]");
        return builder.toString();
    }

}
