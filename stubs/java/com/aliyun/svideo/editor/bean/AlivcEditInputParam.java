/*
 * Stand-in for the Aliyun short-video editor's AlivcEditInputParam (the editor is not served by
 * any registry here): the editor's settings, which the stand-in editor does not need.
 */
package com.aliyun.svideo.editor.bean;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;

public class AlivcEditInputParam {

    public static class Builder {
        public Builder setRatio(int ratio) {
            return this;
        }

        public Builder setScaleMode(VideoDisplayMode mode) {
            return this;
        }

        public Builder setVideoQuality(VideoQuality quality) {
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            return this;
        }

        public Builder setGop(int gop) {
            return this;
        }

        public AlivcEditInputParam build() {
            return new AlivcEditInputParam();
        }
    }
}
