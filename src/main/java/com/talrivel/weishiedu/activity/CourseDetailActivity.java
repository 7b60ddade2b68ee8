/*
 * Course detail screen titled by PlainActivity's rules, with an 音频 button that opens
 * AudioPlayActivity with this screen's own intent extras, so whatever course keys it was started
 * with reach the player.
 */
package com.talrivel.weishiedu.activity;

import android.view.ViewGroup;
import android.widget.Button;

import com.talrivel.weishiedu.R;

public class CourseDetailActivity extends PlainActivity {

    public CourseDetailActivity() {
        super("课程详情");
    }

    @Override
    protected void initData() {
        super.initData();
        Button audio = new Button(this);
        audio.setText("音频");
        audio.setOnClickListener(v -> startActivity(AudioPlayActivity.class, getIntent().getExtras()));
        ((ViewGroup) findViewById(R.id.plain_root)).addView(audio);
    }
}
