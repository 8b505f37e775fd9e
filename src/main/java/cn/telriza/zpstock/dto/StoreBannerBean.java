/*
 * Holds one banner's picture address, which the setter can also fill outside JSON parsing.
 */
package cn.telriza.zpstock.dto;

/**
 * One store banner picture.
 */
public class StoreBannerBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
