/*
 * Holds an SMS service reply whose capitalized fields carry a code, a message, details, validation
 * errors and untyped data.
 */
package com.pelmefen.gobbs.model.result;

public class SmsResult {
    private int Code;
    private String Message;
    private String Details;
    private Object ValidationErrors;
    private Object Data;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getDetails() {
        return Details;
    }

    public Object getData() {
        return Data;
    }
}
