package com.evravex.atongmu.commonlibrary.oss;

import java.util.List;

/**
 * Receives the result of a batch upload. On success it gets the list of the batch's paths, in
 * upload order.
 */
public interface IOssHttpListener {

    void onPutFileSuccess(List<String> ossPaths);
    void onError(String error);
}
