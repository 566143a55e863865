/*
 * Stand-in for the Aliyun short-video SDK's VideoDisplayMode (the SDK is not served by any
 * registry here): how the editor fits a video to its frame.
 */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    FILL
}
