/*
 * Integer type values distinguishing kinds of video, unfinished-list and foreign-teacher items,
 * numbered from 1 to 6.
 */
package cn.telriza.zpstock.configs;

/**
 * 状态码
 */
public class MonitorConfigType {

    public static final int Video_Un_Finish = 1;
    public static final int Video_Live = 2;
    public static final int Leaves_Video = 3;
    public static final int Leaves_Video_UnFinish = 4;
    public static final int UNFINISH_LIST = 5;
    public static final int Foreign_Teacher = 6;


}
