/*
 * Holds the status code and message of a server reply. Code 0 counts as success, and codes 900 and
 * 901 each have their own check. The static factories build ok and failed replies without setters
 * spread through callers.
 */
package com.solneto.xbqsdk.net.base;

import androidx.annotation.Keep;

@Keep
public class ApiResponse {
    private int code;
    private String message;
    public boolean success(){
        return code==0;
    }
    public boolean tokenExpired(){
        return code==900;
    }
    public boolean loginInOtherPlace(){
        return code==901;
    }
    public int getCode() {
        return code;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ApiResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Uses code 505 when no code is given, so success(), tokenExpired() and loginInOtherPlace()
     * all return false for such a reply.
     */
    public static ApiResponse fail(String message){
        return fail(505,message);
    }
    public static ApiResponse fail(int code,String message){
        ApiResponse response = new ApiResponse();
        response.setCode(code);
        response.setMessage(message);
        return response;
    }

    /**
     * Only the code is set to 0, so the message stays null and callers must not expect text on
     * success.
     */
    public static ApiResponse ok() {
        ApiResponse response = new ApiResponse();
        response.setCode(0);
        return response;
    }
}
