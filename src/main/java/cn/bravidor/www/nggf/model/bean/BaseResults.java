/*
 * Holds the status fields shared by every top-level reply bean in this package, each of which
 * extends it. Declaring Serializable here marks every subclass Serializable as well.
 */
package cn.bravidor.www.nggf.model.bean;

import java.io.Serializable;

public class BaseResults implements Serializable {
    /**
     * Success and Status are int, so a reply that omits them leaves 0, which cannot be told apart
     * from a sent 0.
     */
    protected int Success;
    protected String Message;
    /**
     * CheckCode : 05-3
     * ErrorType : 验证失败!
     * Status : 200
     */

    public String CheckCode;
    public String ErrorType;
    public int Status;

    public int getSuccess() {
        return Success;
    }

    /**
     * The parameter differs from the field only in the case of its first letter; Java names are
     * case-sensitive, so this plain assignment writes the field without needing this.
     */
    public void setSuccess(int success) {
        Success = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getCheckCode() {
        return CheckCode;
    }

    public void setCheckCode(String checkCode) {
        CheckCode = checkCode;
    }

    public String getErrorType() {
        return ErrorType;
    }

    public void setErrorType(String errorType) {
        ErrorType = errorType;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
