/*
 * Binds the audio player screen's views into an AudioPlayActivity and routes their clicks back to
 * it. The constructor looks up each required view in source by id, stores it in the target's
 * package-visible fields, and gives every clickable one a DebouncingOnClickListener that calls
 * target.onViewClicked. Clickable views are also kept in this object's own fields so unbind can
 * later detach their listeners. unbind must run once after construction; it clears the target
 * fields, removes the listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.talrivel.weishiedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.weishiedu.R;

/**
 * The bound T extends AudioPlayActivity so this class can write that activity's package-visible
 * view fields directly.
 */
public class AudioPlayActivity_ViewBinding<T extends AudioPlayActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here is what unbind checks to detect that
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each view field like this one keeps a view that received a click listener, here the one found
   * at audio_play_title_back, so unbind can call setOnClickListener(null) on it.
   */
  private View view2131296473;

  private View view2131296466;

  private View view2131296465;

  private View view2131296469;

  private View view2131296471;

  private View view2131296492;

  private View view2131296489;

  private View view2131296468;

  /**
   * Holds the download RadioButton at course_detail_directory_download_rbt; the next two fields
   * hold the feedback and share buttons in the same way.
   */
  private View view2131296730;

  private View view2131296731;

  private View view2131296746;

  private View view2131296467;

  /**
   * Holds the view at course_detail_directory_advisory, which has a click listener but no field on
   * the target, so this is the only reference unbind can use to detach it.
   */
  private View view2131296725;

  /**
   * target is final because every anonymous listener below captures it; source is the view tree
   * searched by id.
   */
  @UiThread
  public AudioPlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method that needed it in that error.
    view = Utils.findRequiredView(source, R.id.audio_play_title_back, "field 'audioPlayTitleBack' and method 'onViewClicked'");
    // castView checks the found view is an ImageView before assigning it, failing with the field
    // name if the type differs.
    target.audioPlayTitleBack = Utils.castView(view, R.id.audio_play_title_back, "field 'audioPlayTitleBack'", ImageView.class);
    view2131296473 = view;
    // The library's debouncing listener drops a repeated click that arrives before its pending
    // re-enable runs, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All listeners in this constructor call the same onViewClicked with the clicked view, so
        // the activity must tell them apart by the view it receives.
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and type-checked in one call and are not kept in
    // this object's fields.
    target.audioplayCourseName = Utils.findRequiredViewAsType(source, R.id.audioplay_courseName, "field 'audioplayCourseName'", TextView.class);
    target.audioplayCourseSimg = Utils.findRequiredViewAsType(source, R.id.audioplay_course_simg, "field 'audioplayCourseSimg'", ImageView.class);
    target.audioSeekBar = Utils.findRequiredViewAsType(source, R.id.audio_seekBar, "field 'audioSeekBar'", SeekBar.class);
    target.audioplayPlayingTime = Utils.findRequiredViewAsType(source, R.id.audioplay_playing_time, "field 'audioplayPlayingTime'", TextView.class);
    target.audioplayAllTime = Utils.findRequiredViewAsType(source, R.id.audioplay_all_time, "field 'audioplayAllTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_play, "field 'audioPlay' and method 'onViewClicked'");
    target.audioPlay = Utils.castView(view, R.id.audio_play, "field 'audioPlay'", ImageView.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_pause, "field 'audioPause' and method 'onViewClicked'");
    target.audioPause = Utils.castView(view, R.id.audio_pause, "field 'audioPause'", ImageView.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_play_last, "field 'audioPlayLast' and method 'onViewClicked'");
    target.audioPlayLast = Utils.castView(view, R.id.audio_play_last, "field 'audioPlayLast'", ImageView.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_play_next, "field 'audioPlayNext' and method 'onViewClicked'");
    target.audioPlayNext = Utils.castView(view, R.id.audio_play_next, "field 'audioPlayNext'", ImageView.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.audioplay_single_loop, "field 'audioplaySingleLoop' and method 'onViewClicked'");
    target.audioplaySingleLoop = Utils.castView(view, R.id.audioplay_single_loop, "field 'audioplaySingleLoop'", ImageView.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.audioplay_list_loop, "field 'audioplayListLoop' and method 'onViewClicked'");
    target.audioplayListLoop = Utils.castView(view, R.id.audioplay_list_loop, "field 'audioplayListLoop'", ImageView.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_play_directory, "field 'audioPlayDirectory' and method 'onViewClicked'");
    target.audioPlayDirectory = Utils.castView(view, R.id.audio_play_directory, "field 'audioPlayDirectory'", ImageView.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No cast: the target field takes the found view as a plain View.
    target.courseDetailDirectoryLine = Utils.findRequiredView(source, R.id.course_detail_directory_line, "field 'courseDetailDirectoryLine'");
    view = Utils.findRequiredView(source, R.id.course_detail_directory_download_rbt, "field 'courseDetailDirectoryDownloadRbt' and method 'onViewClicked'");
    // These three views are cast to RadioButton, yet their taps go through the same onViewClicked
    // as the image buttons.
    target.courseDetailDirectoryDownloadRbt = Utils.castView(view, R.id.course_detail_directory_download_rbt, "field 'courseDetailDirectoryDownloadRbt'", RadioButton.class);
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_directory_feedback_rbt, "field 'courseDetailDirectoryFeedbackRbt' and method 'onViewClicked'");
    target.courseDetailDirectoryFeedbackRbt = Utils.castView(view, R.id.course_detail_directory_feedback_rbt, "field 'courseDetailDirectoryFeedbackRbt'", RadioButton.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_directory_share_rbt, "field 'courseDetailDirectoryShareRbt' and method 'onViewClicked'");
    target.courseDetailDirectoryShareRbt = Utils.castView(view, R.id.course_detail_directory_share_rbt, "field 'courseDetailDirectoryShareRbt'", RadioButton.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_play_back_to_videoplay, "field 'audioPlayBackToVideoplay' and method 'onViewClicked'");
    // Unlike the other clickable views, this one is cast to TextView.
    target.audioPlayBackToVideoplay = Utils.castView(view, R.id.audio_play_back_to_videoplay, "field 'audioPlayBackToVideoplay'", TextView.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.audio_play_line, "field 'line'");
    // Found only to receive a listener; its description string mentions just the method because no
    // target field takes it.
    view = Utils.findRequiredView(source, R.id.course_detail_directory_advisory, "method 'onViewClicked'");
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the activity release the view tree after unbinding.
    target.audioPlayTitleBack = null;
    target.audioplayCourseName = null;
    target.audioplayCourseSimg = null;
    target.audioSeekBar = null;
    target.audioplayPlayingTime = null;
    target.audioplayAllTime = null;
    target.audioPlay = null;
    target.audioPause = null;
    target.audioPlayLast = null;
    target.audioPlayNext = null;
    target.audioplaySingleLoop = null;
    target.audioplayListLoop = null;
    target.audioPlayDirectory = null;
    target.courseDetailDirectoryLine = null;
    target.courseDetailDirectoryDownloadRbt = null;
    target.courseDetailDirectoryFeedbackRbt = null;
    target.courseDetailDirectoryShareRbt = null;
    target.audioPlayBackToVideoplay = null;
    target.line = null;

    // Removing each listener drops the anonymous listener's captured reference to the target; each
    // field is then nulled.
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;

    // Cleared last so the null check at the top of unbind catches any later call.
    this.target = null;
  }
}
