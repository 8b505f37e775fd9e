/*
 * Binds teacher video posts into rows: the teacher name, creation time, description, duration and
 * like count as text, a like icon chosen by status, and three images loaded through GlideUtil.
 * Taps on img_thumbs are passed to the child-click listener the caller registers. Taps on the
 * video frame are handled here: they open VideoActivity with the post's video URL, or show a toast
 * when the URL is empty.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.video.VideoActivity;
import cn.telriza.zpstock.configs.MonitorConfigType;
import cn.telriza.zpstock.dto.ForeignTeacherDTO;
import cn.telriza.zpstock.util.AndroidKit;
import cn.telriza.zpstock.util.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ForeignTeacherAdapter extends BaseQuickAdapter<ForeignTeacherDTO.DataBeanX.DataBean, BaseViewHolder> {

    private Activity activity;

    public ForeignTeacherAdapter(Activity activity, List<ForeignTeacherDTO.DataBeanX.DataBean> dataBeans) {
        super(R.layout.item_foreign_teacher, dataBeans);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ForeignTeacherDTO.DataBeanX.DataBean item) {
        helper.setText(R.id.text_teacherName, item.getTeacherName())
                .setText(R.id.text_time, item.getCreateOn())
                .setText(R.id.text_content, item.getDiscription())
                .setText(R.id.text_long, item.getDuration())
                .setText(R.id.text_thumbs_num, item.getAgreeNum() + "");

        // The statuses are compared as strings. "0" gives thumbs_no and "1" gives thumbs_up; other
        // values leave the icon as it was.
        switch (item.getAgreeStatus()) {
            case "0":
                helper.setBackgroundRes(R.id.img_thumbs, R.mipmap.thumbs_no);
                break;
            case "1":
                helper.setBackgroundRes(R.id.img_thumbs, R.mipmap.thumbs_up);
                break;
        }
        GlideUtil.LoadHeadPhoto(activity, item.getPhoto(), helper.getView(R.id.img_head));
        GlideUtil.loadImg(activity, item.getTeacherTypeImgUrl(), helper.getView(R.id.img_attestation));
        GlideUtil.LoadRoundedCorners(activity, item.getVideoImgUrl(), helper.getView(R.id.img_video), 60);

        helper.addOnClickListener(R.id.img_thumbs);
        // The listener is set again on each bind and captures this item, so a recycled frame opens
        // the post now shown.
        helper.getView(R.id.framelayout_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero-length URL shows the toast instead of starting the player.
                if (item.getVideoUrl().length() > 0) {
                    Intent intent=new Intent(activity, VideoActivity.class);
                    // VideoActivity receives the Foreign_Teacher source tag, the video URL and an
                    // empty title.
                    intent.putExtra("from",MonitorConfigType.Foreign_Teacher);
                    intent.putExtra("videoUrl",item.getVideoUrl());
                    intent.putExtra("title","");
                    activity.startActivity(intent);
                }else{
                    AndroidKit.showToast(activity,"暂无视频");
                }
            }
        });
    }
}
