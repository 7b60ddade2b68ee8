/*
 * Sets the wave view's water level once, then animates its waveShiftRatio from 0 to 1 each second,
 * linearly and repeating without end. The wave therefore moves at a steady speed from start()
 * until cancel().
 */
package com.talrivel.weishiedu.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

/**
 * 水波动画: sets the water at the given level (0..1) and keeps the wave moving until cancel().
 */
public class WaveHelper {
    private final ObjectAnimator shift;

    public WaveHelper(WaveView waveView, float waterLevelRatio) {
        waveView.setWaterLevelRatio(waterLevelRatio);
        shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1000);
        shift.setInterpolator(new LinearInterpolator());
    }

    public void start() {
        shift.start();
    }

    public void cancel() {
        shift.cancel();
    }
}
