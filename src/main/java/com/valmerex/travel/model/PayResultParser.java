/*
 * Splits the raw result on semicolons and keeps only the braced value of the resultStatus item;
 * getResultStatus is null when no item starts with resultStatus=.
 */
package com.valmerex.travel.model;

/**
 * Reads the Alipay result string, e.g. resultStatus={9000};memo={...};result={...}.
 */
public class PayResultParser {

    private String resultStatus;

    public PayResultParser(String rawResult) {
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus=")) {
                resultStatus = valueOf(item);
            }
        }
    }

    // key={value} gives value
    private static String valueOf(String item) {
        // For resultStatus={9000} this is substring(14, 18), which gives 9000.
        return item.substring(item.indexOf("={") + 2, item.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

}
