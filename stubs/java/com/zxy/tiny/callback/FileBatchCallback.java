/*
 * Stand-in for Tiny's FileBatchCallback (Tiny is not served by any registry here): the result of
 * compressing several pictures, in their order.
 */
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile, Throwable t);
}
