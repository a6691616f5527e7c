// Stand-in for the AppLovin ad SDK (an ad service, not rebuilt here): every load is answered at
// once with a blank ad.
package com.applovin.sdk;

public class AppLovinAdService {
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        listener.adReceived(new AppLovinAd() { });
    }
}
