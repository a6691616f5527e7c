// Stand-in for the AppLovin ad SDK (an ad service, not rebuilt here): a plain placeholder dialog
// that tells its listener adHidden when it is closed.
package com.applovin.adview;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAdDialog {
    private final Dialog mDialog;
    private AppLovinAdDisplayListener mListener;

    AppLovinInterstitialAdDialog(Context context) {
        mDialog = new Dialog(context);
    }

    public void showAndRender(final AppLovinAd ad) {
        Button close = new Button(mDialog.getContext());
        close.setText("Ad - Close");
        close.setOnClickListener(v -> mDialog.dismiss());
        mDialog.setContentView(close);
        mDialog.setOnDismissListener(d -> {
            if (mListener != null) mListener.adHidden(ad);
        });
        mDialog.show();
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        mListener = listener;
    }
}
