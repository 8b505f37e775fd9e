/*
 * Stores the application Context statically at start-up, so code without a Context can get it
 * through getContext().
 */
package cn.telriza.zpstock.application;

import android.app.Application;
import android.content.Context;

/**
 * 全局 Application，提供全局 Context
 */
public class CommonApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
