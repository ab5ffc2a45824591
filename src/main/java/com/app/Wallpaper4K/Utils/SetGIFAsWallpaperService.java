/*
 * Live wallpaper service that answers each engine request with a new WallpaperEngine bound to this
 * service.
 */
package com.app.Wallpaper4K.Utils;

import android.service.wallpaper.WallpaperService;

import app.ui.WallpaperEngine;

public class SetGIFAsWallpaperService extends WallpaperService {

  @Override
  public final Engine onCreateEngine() {
    return new WallpaperEngine(this);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }
}
