/*
 * Immutable event carrying one loop on/off flag fixed at construction.
 */
package com.talrivel.weishiedu.course96k;

public class LoopPlayEvent{

    private boolean isLoop;

    public LoopPlayEvent(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public boolean isLoop() {
        return isLoop;
    }
}
