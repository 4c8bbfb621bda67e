package com.obvatec.common.bean;

/**
 * Envelope of every server reply: code 1 means success, msg is the server's message and data the
 * payload.
 */
public class ResponseBean<T> {

    public int code;

    public String msg;

    public T data;
}
