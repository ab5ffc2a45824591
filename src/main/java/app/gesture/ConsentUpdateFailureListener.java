/*
 * When the consent information cannot be updated, the error is ignored and ads are initialized
 * anyway through the manager's splash callback, so a consent failure does not block startup.
 */
package app.gesture;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.gallery.ui.SplashCallbacks;

public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

  public final ConsentManager manager;

  public ConsentUpdateFailureListener(ConsentManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onConsentInfoUpdateFailure(FormError formError) {
    SplashCallbacks callback = manager.callback;
    callback.initAds();
  }
}
