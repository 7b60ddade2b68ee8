/*
 * Binds fifteen views from the audio-play layout into fields of a LocalAudioPlayActivity and
 * routes clicks on eight of them to the activity's single onViewClicked method. The constructor
 * runs once against the inflated root view. It stores each clickable view in its own field so that
 * unbind can later detach the listeners. unbind reverses the work: it nulls the activity's fields,
 * removes the listeners and then drops the target, so it may be called only once per binding.
 */
package com.talrivel.weishiedu.course96k;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.weishiedu.R;

/**
 * Generic over T, so a subclass of LocalAudioPlayActivity can be bound too; the binding only
 * touches the listed fields and onViewClicked.
 */
public class LocalAudioPlayActivity_ViewBinding<T extends LocalAudioPlayActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * This field and the seven like it below each hold one clickable view, set only in the
   * constructor, so unbind can remove its listener without searching the layout again.
   */
  private View view2131296473;

  private View view2131296466;

  private View view2131296465;

  private View view2131296469;

  private View view2131296471;

  private View view2131296468;

  private View view2131296822;

  private View view2131296490;

  @UiThread
  public LocalAudioPlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the target's field, stored
    // for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.audio_play_title_back, "field 'audioPlayTitleBack' and method 'onViewClicked'");
    target.audioPlayTitleBack = Utils.castView(view, R.id.audio_play_title_back, "field 'audioPlayTitleBack'", ImageView.class);
    view2131296473 = view;
    // Each clickable view forwards the view it received to onViewClicked. That method must tell
    // back, play, pause, last, next, directory, dialogColse and loop apart by that view. The
    // debouncing base class filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so no reference to
    // them is kept here.
    target.audioplayCourseName = Utils.findRequiredViewAsType(source, R.id.audioplay_courseName, "field 'audioplayCourseName'", TextView.class);
    target.audioplayCourseSimg = Utils.findRequiredViewAsType(source, R.id.audioplay_course_simg, "field 'audioplayCourseSimg'", SimpleDraweeView.class);
    target.audioSeekBar = Utils.findRequiredViewAsType(source, R.id.audio_seekBar, "field 'audioSeekBar'", SeekBar.class);
    target.audioplayPlayingTime = Utils.findRequiredViewAsType(source, R.id.audioplay_playing_time, "field 'audioplayPlayingTime'", TextView.class);
    target.audioplayAllTime = Utils.findRequiredViewAsType(source, R.id.audioplay_all_time, "field 'audioplayAllTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_play, "field 'audioPlay' and method 'onViewClicked'");
    target.audioPlay = Utils.castView(view, R.id.audio_play, "field 'audioPlay'", ImageView.class);
    view2131296466 = view;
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
    view = Utils.findRequiredView(source, R.id.audio_play_last, "field 'audioPlayLast' and method 'onViewClicked'");
    target.audioPlayLast = Utils.castView(view, R.id.audio_play_last, "field 'audioPlayLast'", ImageView.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_play_next, "field 'audioPlayNext' and method 'onViewClicked'");
    target.audioPlayNext = Utils.castView(view, R.id.audio_play_next, "field 'audioPlayNext'", ImageView.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_play_directory, "field 'audioPlayDirectory' and method 'onViewClicked'");
    target.audioPlayDirectory = Utils.castView(view, R.id.audio_play_directory, "field 'audioPlayDirectory'", ImageView.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_colse, "field 'dialogColse' and method 'onViewClicked'");
    target.dialogColse = Utils.castView(view, R.id.dialog_colse, "field 'dialogColse'", ImageView.class);
    view2131296822 = view;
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
    // The list and its container are bound last; no adapter or listener is attached to them here.
    target.playerList = Utils.findRequiredViewAsType(source, R.id.player_list, "field 'playerList'", RecyclerView.class);
    target.playerListDialog = Utils.findRequiredViewAsType(source, R.id.player_list_dialog, "field 'playerListDialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind ends here with an exception instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references into the view hierarchy.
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
    target.audioPlayDirectory = null;
    target.dialogColse = null;
    target.audioplayLoop = null;
    target.playerList = null;
    target.playerListDialog = null;

    // The listeners are removed because each anonymous listener holds target; left on the views,
    // they would keep the activity reachable from its old views.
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
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;

    // Cleared last, so that only a completed unbind arms the guard above.
    this.target = null;
  }
}
