/*
 * A mutable bean for a failed call's error body; ErrorUtils fills it from JSON with Gson.
 */
package com.nortaria.api.cufx.data.v3.Errors;

/**
 * Error body of a failed CUFX call.
 */
public class Error {

    /**
     * Integer rather than int, so a missing code stays null instead of reading as 0.
     */
    protected Integer code;
    protected String subCode;
    protected String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer value) {
        this.code = value;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String value) {
        this.subCode = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }
}
