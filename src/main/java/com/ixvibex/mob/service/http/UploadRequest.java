/*
 * Mutable settings for one upload: URL, token, payload, retry limit, type and flags.
 * HttpUploadService.uploadPhoto reads url and token, and writes a default URL back through setUrl
 * when url is null.
 */
package com.ixvibex.mob.service.http;

public class UploadRequest {
    private String token;
    private byte[] data;
    private String url;
    /**
     * maxRetry and type stay -1 until set.
     */
    private int maxRetry = -1;
    private int type = -1;

    private boolean enabled = true, cancelled = false;

    public String getToken() {
        return token;
    }

    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public byte[] getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCancelled() {
        return cancelled;
    }

}
