package cn.telriza.zpstock.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理器：BaseNetActivity 创建时加入，销毁时移除
 */
public class ActivityCollector {

    /**
     * Holds strong references until removeActivity, so every add needs a matching remove.
     */
    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every tracked activity; the list is copied first because each finish may remove
     * its activity while we iterate.
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            // Activities that are already finishing are skipped, so finish is not called on them
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
