/*
 * Connects the activity's annotated view fields and click handler to the inflated layout. The
 * constructor looks up each id in the source view, assigns the view fields on the target, and
 * routes clicks on eight views to onViewClicked, keeping each clicked view so the listener can be
 * removed later. unbind clears the fields, detaches those listeners and drops the target, so a
 * second unbind throws.
 */
package com.talrivel.weishiedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.weishiedu.R;

public class AudioLocalPlayActivity_ViewBinding<T extends AudioLocalPlayActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of these view fields keeps one click target only so unbind can remove its listener.
   */
  private View view2131296473;

  private View view2131296466;

  private View view2131296465;

  private View view2131296469;

  private View view2131296471;

  private View view2131296490;

  private View view2131296492;

  private View view2131296468;

  /**
   * Each lookup fails with an error built from the quoted description when the layout lacks that
   * id, so the layout must hold every id used here.
   */
  @UiThread
  public AudioLocalPlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.audioplayCourseName = Utils.findRequiredViewAsType(source, R.id.audioplay_courseName, "field 'audioplayCourseName'", TextView.class);
    target.localAudioTitleName = Utils.findRequiredViewAsType(source, R.id.local_audio_titleName, "field 'localAudioTitleName'", TextView.class);
    target.audioplayCourseSimg = Utils.findRequiredViewAsType(source, R.id.audioplay_course_simg, "field 'audioplayCourseSimg'", ImageView.class);
    target.audioSeekBar = Utils.findRequiredViewAsType(source, R.id.audio_seekBar, "field 'audioSeekBar'", SeekBar.class);
    target.audioplayPlayingTime = Utils.findRequiredViewAsType(source, R.id.audioplay_playing_time, "field 'audioplayPlayingTime'", TextView.class);
    target.audioplayAllTime = Utils.findRequiredViewAsType(source, R.id.audioplay_all_time, "field 'audioplayAllTime'", TextView.class);
    // The play view is both a field and a click target, so it is looked up once, type-checked by
    // castView, and then given the listener.
    view = Utils.findRequiredView(source, R.id.audio_play, "field 'audioPlay' and method 'onViewClicked'");
    target.audioPlay = Utils.castView(view, R.id.audio_play, "field 'audioPlay'", ImageView.class);
    view2131296466 = view;
    // The debouncing listener ignores further clicks until it re-enables on a later main-loop
    // pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_pause, "field 'audioPause' and method 'onViewClicked'");
    target.audioPause = Utils.castView(view, R.id.audio_pause, "field 'audioPause'", ImageView.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audioplay_loop, "field 'audioplayLoop' and method 'onViewClicked'");
    target.audioplayLoop = Utils.castView(view, R.id.audioplay_loop, "field 'audioplayLoop'", ImageView.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audioplay_single_loop, "field 'audioplaySingleLoop' and method 'onViewClicked'");
    target.audioplaySingleLoop = Utils.castView(view, R.id.audioplay_single_loop, "field 'audioplaySingleLoop'", ImageView.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is bound without a listener and serves only as the popup anchor.
    target.line = Utils.findRequiredView(source, R.id.audio_play_line, "field 'line'");
    // These four ids have no field on the target; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.audio_play_title_back, "method 'onViewClicked'");
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_play_last, "method 'onViewClicked'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_play_next, "method 'onViewClicked'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_play_directory, "method 'onViewClicked'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local first lets a repeated unbind fail fast instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.audioplayCourseName = null;
    target.localAudioTitleName = null;
    target.audioplayCourseSimg = null;
    target.audioSeekBar = null;
    target.audioplayPlayingTime = null;
    target.audioplayAllTime = null;
    target.audioPlay = null;
    target.audioPause = null;
    target.audioplayLoop = null;
    target.audioplaySingleLoop = null;
    target.line = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;

    this.target = null;
  }
}
