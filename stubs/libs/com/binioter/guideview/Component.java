/*
 * Stand-in for binioter GuideView (not served by a registry): a view shown on the guide overlay,
 * placed next to the highlighted target.
 */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    // getAnchor: which side of the target the view goes to; OVER puts it on top of the target
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    // getFitPosition: how the view lines up with the target along that side
    int FIT_START = 32;
    int FIT_END = 48;
    int FIT_CENTER = 64;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    /** Shift in pixels, added after placing. */
    int getXOffset();

    /** Shift in pixels, added after placing. */
    int getYOffset();
}
