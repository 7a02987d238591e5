/*
 * Does not extend BaseResponse; it declares its own status code, message and details, plus two
 * loosely typed Object slots, each with a plain getter and setter. Nothing is validated: the code
 * reads 0 and the other fields read null until set.
 */
package com.pelmefen.gobbs.bean.response;

/**
 * 这个是获取verify code的response
 * */

@SuppressWarnings("ALL")
public class GetCodeResponse {

    /**
     * Code : 200
     * Message : string
     * Details : string
     * Data : null
     * ValidationErrors : null
     */

    private int Code;
    private String Message;
    private String Details;
    /**
     * Typed as Object, so callers must check and cast whatever is stored; the sample shows null,
     * and no method here inspects it.
     */
    private Object Data;
    private Object ValidationErrors;

    public int getCode() {
        return Code;
    }

    /**
     * Parameter code differs from field Code only by case, so the plain assignment below reaches
     * the field without needing this.
     */
    public void setCode(int code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String details) {
        Details = details;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        Data = data;
    }

    public Object getValidationErrors() {
        return ValidationErrors;
    }

    public void setValidationErrors(Object validationErrors) {
        ValidationErrors = validationErrors;
    }
}
