/*
 * Carries only a public status code, which callers read directly.
 */
package com.eldetor.reelsshows.model;

public class DeletePostResponseModel
{
    public int status;
}
