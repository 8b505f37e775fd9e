/*
 * Plays a star-rating animation over five star views. setStar first sets every star gray, then
 * builds one scale animation per star. Each animation grows its view by a fifth around the centre
 * and shrinks it back, and its listener turns that star yellow when it ends. Start offsets 20 ms
 * apart make the lit stars pop in order, and stuStars decides how many animations are started.
 */
package cn.telriza.zpstock.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import cn.telriza.zpstock.R;

public class AnimationUtil {

    //根据评价星星数设置星星动画，及控制星星亮度
    public static void setStar(final int stuStars, final View start1, final View start2, final View start3, final View start4, final View start5) {
        // Scales from 1 to 1.2 on both axes, with the pivot at half the view's own width and
        // height, so the star grows about its centre; for example, a 40 px star peaks at 48 px.
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ScaleAnimation scaleAnimation3 = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ScaleAnimation scaleAnimation4 = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ScaleAnimation scaleAnimation5 = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Every star is reset to gray before any animation starts, so stars lit by an earlier call
        // go dark again. The only place a star turns yellow is an animation's end callback.
        start1.setBackgroundResource(R.mipmap.start_gray_2);
        start2.setBackgroundResource(R.mipmap.start_gray_2);
        start3.setBackgroundResource(R.mipmap.start_gray_2);
        start4.setBackgroundResource(R.mipmap.start_gray_2);
        start5.setBackgroundResource(R.mipmap.start_gray_2);
        // A 50 ms duration with one repeat in REVERSE mode gives a 100 ms run for each star: 50 ms
        // growing, then 50 ms shrinking back.
        scaleAnimation1.setDuration(50);//动画时间
        scaleAnimation1.setRepeatCount(1);//重复一次
        scaleAnimation1.setStartOffset(0);//延迟播放时间
        scaleAnimation1.setRepeatMode(Animation.REVERSE);//重复方式
        // Each star needs its own animation and listener, because the listener has to know which
        // view to light.
        scaleAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Keeps the star gray for the whole run, so it lights only after the reversed
                // scale has finished.
                start1.setBackgroundResource(R.mipmap.start_gray_2);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // onAnimationEnd fires after the repeat, so the star turns yellow once it is back
                // at its normal size.
                start1.setBackgroundResource(R.mipmap.star_yellow_2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        scaleAnimation2.setDuration(50);//动画时间
        scaleAnimation2.setRepeatCount(1);//重复一次
        // Star 2 starts 20 ms after star 1. With 100 ms runs, star 1 lights at 100 ms and star 2
        // at 120 ms.
        scaleAnimation2.setStartOffset(20);//延迟播放时间
        scaleAnimation2.setRepeatMode(Animation.REVERSE);//重复方式
        scaleAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                start2.setBackgroundResource(R.mipmap.start_gray_2);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                start2.setBackgroundResource(R.mipmap.star_yellow_2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        scaleAnimation3.setDuration(50);//动画时间
        scaleAnimation3.setRepeatCount(1);//重复一次
        scaleAnimation3.setStartOffset(40);//延迟播放时间
        scaleAnimation3.setRepeatMode(Animation.REVERSE);//重复方式
        scaleAnimation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                start3.setBackgroundResource(R.mipmap.start_gray_2);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                start3.setBackgroundResource(R.mipmap.star_yellow_2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        scaleAnimation4.setDuration(50);//动画时间
        scaleAnimation4.setRepeatCount(1);//重复一次
        scaleAnimation4.setStartOffset(60);//延迟播放时间
        scaleAnimation4.setRepeatMode(Animation.REVERSE);//重复方式
        scaleAnimation4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                start4.setBackgroundResource(R.mipmap.start_gray_2);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                start4.setBackgroundResource(R.mipmap.star_yellow_2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        scaleAnimation5.setDuration(50);//动画时间
        scaleAnimation5.setRepeatCount(1);//重复一次
        // The fifth star starts at 80 ms, so with a five-star rating it turns yellow about 180 ms
        // after the call.
        scaleAnimation5.setStartOffset(80);//延迟播放时间
        scaleAnimation5.setRepeatMode(Animation.REVERSE);//重复方式
        scaleAnimation5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                start5.setBackgroundResource(R.mipmap.start_gray_2);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                start5.setBackgroundResource(R.mipmap.star_yellow_2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Stars from 1 to stuStars are animated, and they turn yellow when their animation ends.
        // Stars above stuStars are set gray right away.
        switch (stuStars) {
            // Each case starts animations for the first stuStars stars. The gray calls for the
            // remaining stars repeat the reset made above.
            case 1:
                start1.startAnimation(scaleAnimation1);
                start2.setBackgroundResource(R.mipmap.start_gray_2);
                start3.setBackgroundResource(R.mipmap.start_gray_2);
                start4.setBackgroundResource(R.mipmap.start_gray_2);
                start5.setBackgroundResource(R.mipmap.start_gray_2);
                break;
            case 2:
                start1.startAnimation(scaleAnimation1);
                start2.startAnimation(scaleAnimation2);
                start3.setBackgroundResource(R.mipmap.start_gray_2);
                start4.setBackgroundResource(R.mipmap.start_gray_2);
                start5.setBackgroundResource(R.mipmap.start_gray_2);
                break;
            case 3:
                start1.startAnimation(scaleAnimation1);
                start2.startAnimation(scaleAnimation2);
                start3.startAnimation(scaleAnimation3);
                start4.setBackgroundResource(R.mipmap.start_gray_2);
                start5.setBackgroundResource(R.mipmap.start_gray_2);
                break;
            case 4:
                start1.startAnimation(scaleAnimation1);
                start2.startAnimation(scaleAnimation2);
                start3.startAnimation(scaleAnimation3);
                start4.startAnimation(scaleAnimation4);
                start5.setBackgroundResource(R.mipmap.start_gray_2);
                break;
            case 5:
                start1.startAnimation(scaleAnimation1);
                start2.startAnimation(scaleAnimation2);
                start3.startAnimation(scaleAnimation3);
                start4.startAnimation(scaleAnimation4);
                start5.startAnimation(scaleAnimation5);
                break;
            // Any value outside 1 to 5, including 0 or a negative count, leaves all five stars
            // gray with no animation.
            default:
                start1.setBackgroundResource(R.mipmap.start_gray_2);
                start2.setBackgroundResource(R.mipmap.start_gray_2);
                start3.setBackgroundResource(R.mipmap.start_gray_2);
                start4.setBackgroundResource(R.mipmap.start_gray_2);
                start5.setBackgroundResource(R.mipmap.start_gray_2);
                break;

        }
    }
}
