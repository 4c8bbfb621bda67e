package com.common.xupdate.listener;

/**
 * Receiver of an asynchronous parse, handed to
 * {@link com.common.xupdate.proxy.IUpdateParser#parseJson(String, IUpdateParseCallback)}. No caller
 * parses asynchronously, so it declares no callback method.
 */
public interface IUpdateParseCallback {
}
