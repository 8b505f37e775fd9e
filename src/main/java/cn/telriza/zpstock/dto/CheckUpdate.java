/*
 * Holds the server's newest app edition: an outer code and message wrapping a DataBean, which has
 * its own code, the version number and name, release notes and a download link.
 */
package cn.telriza.zpstock.dto;

/**
 * The app's newest edition (app/sys/queryAppEdition). Field names must match the JSON keys.
 */
public class CheckUpdate {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Inner payload; its code is separate from the outer code, so a reply can succeed at one level
     * and not the other.
     */
    public static class DataBean {

        private int code;
        private int versionCode;
        private String versionName;
        private String content;
        private String downloadUrl;

        public int getCode() {
            return code;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getContent() {
            return content;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
