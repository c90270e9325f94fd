/*
 * Maps a response with status, message and result keys, where result holds the updated user as an
 * UpdateProfileResultModel.
 */
package com.eldetor.reelsshows.model;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileModel {

    /**
     * The defaults 0 and "" remain when a key is absent, because Gson builds the object through
     * its implicit default constructor; result has no initializer and stays null.
     */
    @SerializedName("status")
    private int status = 0;

    @SerializedName("message")
    private String message = "";

    @SerializedName("result")
    private UpdateProfileResultModel result;

    public String getMessage() {
        return message;
    }

    public UpdateProfileResultModel getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(UpdateProfileResultModel result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
