/*
 * A multi-use holder whose owner, cachedValue, key and active fields mean something different for
 * each constructor. The uses are a cached string preference, a default-network callback
 * registration, an editor for one disk cache entry, a touch image view's scroller, and a
 * recursion-guarded call to d_2.r. Each method casts the fields for one use, so calling it on a
 * holder built by another constructor fails.
 */
package app.gesture;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.OverScroller;

import androidx.tracing.Trace;

import com.app.utils.TouchImageView;
import com.bumptech.glide.b_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.manager.o_2;
import com.bumptech.glide.manager.p_2;
import com.bumptech.glide.manager.r_2;
import com.google.android.gms.internal.ads.cl1;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.cache.CacheEntry;
import app.cache.DiskCache;
import app.net.ConnectivitySupplier;
import app.prefs.PreferenceStore;
import app.util.ValueSupplier;

public final class StateHolder implements ValueSupplier, p_2 {
  public final Object owner;
  public boolean active;
  public Object cachedValue;
  public Object key;

  /**
   * Preference use: owner is the store and key the preference name; nothing is cached until the
   * first loadValue or saveValue.
   */
  public StateHolder(PreferenceStore context, String key) {
    this.owner = context;
    d_2.h(key);
    this.key = key;
  }

  /**
   * Connectivity use: cachedValue supplies the ConnectivityManager, and owner is the callback that
   * a() registers and b() unregisters.
   */
  public StateHolder(ConnectivitySupplier context, o_2 listenerSupplier) {
    this.owner = new r_2(this, 0);
    this.cachedValue = context;
    this.key = listenerSupplier;
  }

  public StateHolder(DiskCache editor, CacheEntry entry) {
    this.owner = editor;
    this.key = entry;
    // One written flag per cache value is kept only for an entry that is not yet readable. For a
    // readable entry the array stays null, and openCacheFile never touches it.
    this.cachedValue = entry.readable ? null : new boolean[editor.valueCount];
  }

  public StateHolder(TouchImageView view, Context ctx) {
    this.owner = view;
    this.active = false;
    this.cachedValue = new OverScroller(ctx);
  }

  public StateHolder(b_2 glide, ArrayList moduleLibraries, cl1 appModule) {
    this.key = glide;
    this.cachedValue = moduleLibraries;
    this.owner = appModule;
  }

  @Override
  public final void b() {
    ((ConnectivityManager) ((ValueSupplier) cachedValue).get()).unregisterNetworkCallback((ConnectivityManager.NetworkCallback) owner);
  }

  public final void finishEdit() throws IOException {
    DiskCache.completeEdit((DiskCache) owner, this, false);
  }

  public final File openCacheFile() {
    DiskCache owner = (DiskCache) this.owner;
    // Holding the cache's lock makes the editor check and the flag write one step, relative to
    // other code that locks the same cache.
    synchronized (owner) {
      CacheEntry entry = (CacheEntry) this.key;
      // Only the entry's current editor may open its file; any other holder gets
      // IllegalStateException.
      if (entry.currentEditor != this) {
        throw new IllegalStateException();
      }
      if (!entry.readable) {
        // mark the first value as written
        boolean[] arr = (boolean[]) this.cachedValue;
        arr[0] = true;
      }
      // Always value 0, in its dirty (being edited) form. The directory is created again in case
      // it was removed, so the returned file can still be written.
      File file = entry.dirtyFiles[0];
      owner.directory.mkdirs();
      return file;
    }
  }

  /**
   * Writes with apply(), which commits to disk in the background, and stores the value as the
   * cache. active is left unchanged, so a loadValue with no earlier read still goes to the
   * preferences.
   */
  public final void saveValue(String value) {
    PreferenceStore context = (PreferenceStore) owner;
    SharedPreferences prefs = context.getPreferences();
    SharedPreferences.Editor editor = prefs.edit();
    String keyStr = (String) key;
    editor.putString(keyStr, value);
    editor.apply();
    this.cachedValue = value;
  }

  @Override
  public final Object get() {
    // active marks a call in progress, so a nested call from inside d_2.r throws instead of
    // recursing. The finally block clears the flag and closes the trace section even when the
    // build throws.
    boolean active = this.active;
    if (active) {
      throw new IllegalStateException(
        "Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
    }
    Trace.beginSection("Glide registry");
    this.active = true;
    try {
      return d_2.r((b_2) this.key, (List) this.cachedValue);
    } finally {
      this.active = false;
      Trace.endSection();
    }
  }

  @Override
  public final boolean a() {
    // Records whether a network is active now, before registering, so the state is known before
    // the first callback arrives.
    active = ((ConnectivityManager) ((ValueSupplier) cachedValue).get()).getActiveNetwork() != null;
    try {
      ((ConnectivityManager) ((ValueSupplier) cachedValue).get()).registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) owner);
      return true;
    } catch (RuntimeException e) {
      // A failed registration is reported only as false.
      if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
        Log.w("ConnectivityMonitor", "Failed to register callback", e);
      }
      return false;
    }
  }

  /**
   * Reads the preference only once. The first call sets active and caches the result, which is
   * null when the key is absent; later calls return that cached value, which saveValue keeps
   * current.
   */
  public final String loadValue() {
    if (active) {
      return (String) cachedValue;
    }
    active = true;
    PreferenceStore context = (PreferenceStore) owner;
    SharedPreferences prefs = context.getPreferences();
    String keyStr = (String) key;
    String value = prefs.getString(keyStr, null);
    cachedValue = value;
    return value;
  }
}
