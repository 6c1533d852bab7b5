/*
 * Extends LocationSession with one description string; toString prints only that description and
 * does not call the inherited toString, so inherited state never appears in its output.
 */
package com.valmerex.travel.model;

public class CallbackServerStatus extends LocationSession {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "CallbackServerStatus [description=" + description + "]";
    }

}
