/*
 * Wraps Glide requests that put a URL or drawable resource into an ImageView, either unchanged,
 * fitted to the view's width, circle-cropped or centre-cropped with rounded corners; each call
 * starts its own request with the given context.
 */
package cn.telriza.zpstock.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载工具
 */
public class GlideUtil {

    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImg(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 长图：按控件宽度缩放，保持原图比例
     */
    public static void loadLongImg(Context context, String url, ImageView imageView) {
        // Without adjustViewBounds a wrap_content height would not follow the image's aspect
        // ratio, so a long image would not keep its proportions.
        imageView.setAdjustViewBounds(true);
        Glide.with(context).load(url).apply(RequestOptions.fitCenterTransform()).into(imageView);
    }

    /**
     * 头像：圆形
     */
    public static void LoadHeadPhoto(Context context, String url, ImageView imageView) {
        // Avatars reuse LoadCircleCrop, so a change there changes every head photo too.
        LoadCircleCrop(context, url, imageView);
    }

    /**
     * 圆角，radius 单位为 px
     */
    public static void LoadRoundedCorners(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs first so the corners are rounded on the already view-sized image; in the
        // other order the crop could cut the rounded corners away.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    public static void LoadCircleCrop(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
