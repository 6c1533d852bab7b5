/*
 * Status reply holding a title, an int code starting at 0 and a message, each set independently by
 * its own setter.
 */
package com.valmerex.travel.model;

/**
 * @desc 状态返回消息
 */
public class StatusMessage {

    private String title;
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
