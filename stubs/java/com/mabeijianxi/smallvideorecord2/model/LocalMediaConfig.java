/*
 * Stand-in for small-video-record2's LocalMediaConfig (not served by any registry here): the
 * source video and when to take its thumbnail; the encoding settings are kept by no one.
 */
package com.mabeijianxi.smallvideorecord2.model;

public class LocalMediaConfig {

    final String videoPath;
    final int thumbnailsTime;

    private LocalMediaConfig(String videoPath, int thumbnailsTime) {
        this.videoPath = videoPath;
        this.thumbnailsTime = thumbnailsTime;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getCaptureThumbnailsTime() {
        return thumbnailsTime;
    }

    public static class Buidler {
        private String videoPath;
        private int thumbnailsTime;

        public Buidler setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            this.thumbnailsTime = seconds;
            return this;
        }

        public Buidler doH264Compress(AutoVBRMode mode) {
            return this;
        }

        public Buidler setFramerate(int framerate) {
            return this;
        }

        public Buidler setScale(float scale) {
            return this;
        }

        public LocalMediaConfig build() {
            return new LocalMediaConfig(videoPath, thumbnailsTime);
        }
    }
}
