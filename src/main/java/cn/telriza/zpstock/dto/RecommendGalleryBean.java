/*
 * A list entry for a sectioned adapter: the constructor taking a boolean and a string builds a
 * header row, and the other constructor wraps one DataListBean as a content row.
 */
package cn.telriza.zpstock.dto;

import com.chad.library.adapter.base.entity.SectionEntity;

public class RecommendGalleryBean extends SectionEntity<TranslatorDTO.DataBeanX.DataBean.DataListBean> {
    public RecommendGalleryBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public RecommendGalleryBean(TranslatorDTO.DataBeanX.DataBean.DataListBean t) {
        super(t);
    }
}
