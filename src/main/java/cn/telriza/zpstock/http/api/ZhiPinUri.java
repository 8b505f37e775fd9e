/*
 * Constant storage paths, where CrashLogs is built as the Log subfolder of the absolute basePath.
 */
package cn.telriza.zpstock.http.api;

public class ZhiPinUri {

    public static final String basePath= "/storage/emulated/0/ZhiPin/";
    public static final String recordPath= "/ZhiPin/recordPath/";
    public static final String downloadPath= "/ZhiPinVersionPath/";
    public static final String CrashLogs= basePath+"Log/";
}
