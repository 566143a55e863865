/*
 * Stand-in for Tiny's FileCallback (Tiny is not served by any registry here): the result of
 * compressing one picture.
 */
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
