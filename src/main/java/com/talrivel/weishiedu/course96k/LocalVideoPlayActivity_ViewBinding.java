/*
 * Binds the SampleControlVideo view with id local_video_player into
 * LocalVideoPlayActivity.videoView and clears that field again on unbind. The lookup throws if the
 * view is missing or has another type.
 */
package com.talrivel.weishiedu.course96k;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.widget.SampleControlVideo;

public class LocalVideoPlayActivity_ViewBinding<T extends LocalVideoPlayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LocalVideoPlayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.local_video_player, "field 'videoView'", SampleControlVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;

    this.target = null;
  }
}
