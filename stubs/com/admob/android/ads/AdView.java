// Stand-in for the ad service's banner view: it serves no ads and uses no network. The layout
// include_ad inflates it as a plain placeholder; a fresh ad only redraws that placeholder.
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void requestFreshAd() {
        invalidate();
    }
}
