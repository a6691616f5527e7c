// Stand-in for the AppLovin ad SDK (an ad service, not rebuilt here): a blank ad.
package com.applovin.sdk;

public interface AppLovinAd {
}
