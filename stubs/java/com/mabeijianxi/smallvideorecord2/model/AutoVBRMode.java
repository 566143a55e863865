/*
 * Stand-in for small-video-record2's AutoVBRMode (not served by any registry here): compression
 * at a bit rate picked from the source, a setting the stand-in compressor does not need.
 */
package com.mabeijianxi.smallvideorecord2.model;

public class AutoVBRMode {
}
