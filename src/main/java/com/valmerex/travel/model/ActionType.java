package com.valmerex.travel.model;

public enum ActionType {

    URL, LINE, ORDER_STATUS, SERVICE_STATUS, NONE;

    /**
     * Matches the constant's name, ignoring case ("url", "order_status"). Anything else, null
     * included, gives NONE, never null.
     */
    public static ActionType parse(String action) {
        for (ActionType type : values()) {
            if (type.name().equalsIgnoreCase(action)) {
                return type;
            }
        }
        return NONE;
    }

}
