// Stand-in for the AppLovin ad SDK (an ad service, not rebuilt here): a banner that shows a solid
// placeholder once loaded.
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends View {
    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
    }

    public void loadNextAd() {
        setBackgroundColor(Color.LTGRAY);
    }
}
