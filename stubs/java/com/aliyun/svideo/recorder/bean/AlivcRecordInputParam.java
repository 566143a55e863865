/*
 * Stand-in for the Aliyun short-video recorder's AlivcRecordInputParam (the recorder is not served
 * by any registry here): the recorder's settings, which the stand-in recorder does not need.
 */
package com.aliyun.svideo.recorder.bean;

public class AlivcRecordInputParam {

    public static class Builder {
        public AlivcRecordInputParam build() {
            return new AlivcRecordInputParam();
        }
    }
}
