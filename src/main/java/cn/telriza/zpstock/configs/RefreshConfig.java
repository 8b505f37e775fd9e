/*
 * Integer modes describing how a list load was triggered, numbered from 0 to 4.
 */
package cn.telriza.zpstock.configs;

public class RefreshConfig {

    public static final int BACKDATA = 0; //后台状态码
    public static final int NORMAL = 1;     //正常加载
    public static final int REFRESH = 2;     //刷新
    public static final int LOADMORE = 3;     //加载更多
    public static final int FIRST_DATE = 4;     //第一次获取数据

}
