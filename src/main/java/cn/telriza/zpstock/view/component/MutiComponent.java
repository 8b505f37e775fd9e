/*
 * Supplies a guide-view component whose inflated layout hangs below the highlighted target,
 * centred horizontally, with no sideways shift.
 */
package cn.telriza.zpstock.view.component;

import android.view.LayoutInflater;
import android.view.View;

import cn.telriza.zpstock.R;

import com.binioter.guideview.Component;

/**
 * 商城引导层的说明：显示在高亮的第一个商品下方、水平居中。
 */
public class MutiComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // A new view is inflated on each call, with no parent, so the guide layer can attach it.
        return inflater.inflate(R.layout.layer_muti_component, null);
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    /**
     * 与高亮区域留出 10 px
     */
    @Override
    public int getYOffset() {
        return 10;
    }
}
