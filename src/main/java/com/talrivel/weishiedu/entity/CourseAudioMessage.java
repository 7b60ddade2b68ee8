/*
 * Carries one audio progress update, total length and current position. Both are fixed at
 * construction and have no setters, so a receiver cannot change a posted message.
 */
package com.talrivel.weishiedu.entity;

/**
 * 音频播放进度 (EventBus), in milliseconds.
 */
public class CourseAudioMessage {
    private final int allDuration;
    private final int currentDuration;

    public CourseAudioMessage(int allDuration, int currentDuration) {
        this.allDuration = allDuration;
        this.currentDuration = currentDuration;
    }

    public int getAllDuration() {
        return allDuration;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }
}
