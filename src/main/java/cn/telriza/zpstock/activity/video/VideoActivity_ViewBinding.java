/*
 * Attaches VideoActivity's myVideo field to the AGVideo view with id my_video and clears it in
 * unbind. The one-argument constructor searches the activity's decor view. unbind works once and
 * throws IllegalStateException on a second call.
 */
package cn.telriza.zpstock.activity.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.view.video.AGVideo;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        target.myVideo = Utils.findRequiredViewAsType(source, R.id.my_video, "field 'myVideo'", AGVideo.class);
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myVideo = null;
    }
}
