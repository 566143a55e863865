/*
 * Stand-in for the Aliyun short-video SDK's VideoQuality (the SDK is not served by any registry
 * here): the editor's output quality.
 */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    HD
}
