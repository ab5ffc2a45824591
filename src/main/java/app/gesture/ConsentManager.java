/*
 * Holds what the consent listeners share: the context and splash callback they use, the consent
 * information that ConsentUpdateSuccessListener reads, and an atomic request flag. consentInfo
 * starts null and must be set before that listener runs.
 */
package app.gesture;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

import app.gallery.ui.SplashCallbacks;

public final class ConsentManager {
  public final AtomicBoolean requesting = new AtomicBoolean(false);
  public final Context context;
  public final SplashCallbacks callback;
  public ConsentInformation consentInfo;

  public ConsentManager(Context context, SplashCallbacks callback) {
    this.context = context;
    this.callback = callback;
  }
}
