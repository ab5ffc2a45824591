/*
 * After the consent information updates, shows the consent form when one is available, with a
 * ConsentFormListener holding the manager; with no form, ads are initialized straight away.
 */
package app.gesture;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.gallery.ui.ConsentFormListener;

public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

  public final ConsentManager manager;

  public ConsentUpdateSuccessListener(ConsentManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onConsentInfoUpdateSuccess() {
    ConsentManager owner = manager;
    if (owner.consentInfo.isConsentFormAvailable()) {
      // The stored context is cast to Activity, so the manager must have been built with an
      // activity context.
      UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) owner.context, new ConsentFormListener(owner, 1));
    } else {
      owner.callback.initAds();
    }
  }
}
