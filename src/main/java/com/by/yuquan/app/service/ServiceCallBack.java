/*
 * Either method may run on MySelfService's worker thread rather than the main thread.
 */
package com.by.yuquan.app.service;

import java.util.HashMap;

/**
 * Receives a MySelfService answer, possibly on the request's background thread.
 */
public interface ServiceCallBack {

    void success(HashMap map);

    void fail(HashMap map);
}
