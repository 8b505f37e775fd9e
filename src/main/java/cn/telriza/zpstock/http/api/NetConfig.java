/*
 * Holds the server base addresses, which are chosen by apiType in a static initializer that runs
 * once when the class is first used. Changing apiType later leaves BASE_URL and EMS_URL unchanged.
 */
package cn.telriza.zpstock.http.api;

public class NetConfig {

    //  测试：1 ，预发布：2 ,发布：3
    public static int apiType=1;


    public static String BASE_URL;
    // EMS 服务（体验课预约）的地址，默认与主服务相同
    public static String EMS_URL;
    // ClassIn 网校接口的地址
    public static String DIY_URL = "https://api.eeo.cn/partner/api/";
    static {
        if (apiType==1){
            //    测试
         BASE_URL = "http://apis.juhe.cn/mobile/";
        }else if (apiType==2){
            BASE_URL = "http://c.m.163.com/";
        }else {
            //   正式
            BASE_URL = "https://www.firstgainfo.com/firstga/app/";
        }
        EMS_URL = BASE_URL;
    }



}
