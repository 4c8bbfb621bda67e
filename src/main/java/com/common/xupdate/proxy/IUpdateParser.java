package com.common.xupdate.proxy;

import com.common.xupdate.entity.UpdateEntity;
import com.common.xupdate.listener.IUpdateParseCallback;

/**
 * Turns the body of a version-check response into an {@link UpdateEntity}.
 */
public interface IUpdateParser {

    /**
     * Parses synchronously; used when {@link #isAsyncParser()} is false.
     */
    UpdateEntity parseJson(String json) throws Exception;

    /**
     * Parses asynchronously and reports through {@code callback}; used when
     * {@link #isAsyncParser()} is true.
     */
    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    /**
     * Whether {@link #parseJson(String, IUpdateParseCallback)} is the one to use.
     */
    boolean isAsyncParser();
}
