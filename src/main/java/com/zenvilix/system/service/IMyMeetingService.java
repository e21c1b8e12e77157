/*
 * Meeting service contract holding only a resource-availability check.
 */
package com.zenvilix.system.service;

/**
 * @Description : 我的会议
 */
public interface IMyMeetingService {
    /**
     * Start time and duration are passed as strings.
     */
    boolean resourceIsEnough(String startTime, String duration, int[]  memberNumbers, int memberNum);
}
