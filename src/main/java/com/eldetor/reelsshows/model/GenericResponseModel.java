/*
 * Pairs a status code with a message string, both read through getters.
 */
package com.eldetor.reelsshows.model;

public class GenericResponseModel {

    private String message;

    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
