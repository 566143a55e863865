/*
 * Reports one upload's outcome: the stored object path, or an error message.
 */
package com.evravex.atongmu.commonlibrary.oss;

public interface IOssFilePutListener {

    void onPutFileSuccess(String  ossPath);
    void onError(String error);
}
