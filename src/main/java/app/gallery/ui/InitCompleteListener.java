/*
 * Handles completion of Mobile Ads initialization by setting AppConfig.refreshFlag. Kind 0 does
 * only that, while any other kind also calls initAds on the callback of the ConsentManager held as
 * target. The status argument is never read.
 */
package app.gallery.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.gesture.AppConfig;
import app.gesture.ConsentManager;

public final class InitCompleteListener implements OnInitializationCompleteListener {

    public final int kind;
    public final Object target;

    public InitCompleteListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        switch (kind) {
            case 0: {
                AppConfig.refreshFlag = true;
                break;
            }
            default: {
                AppConfig.refreshFlag = true;
                ((ConsentManager) target).callback.initAds();
                break;
            }
        }
    }
}
