package com.google.android.gms.internal.measurement;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.app.gallery.wallpaper.Activity.MessageDetailsActivity;
import com.app.gallery.wallpaper.Activity.SearchGIFActivity;
import com.squareup.picasso.Callback;

import java.util.ArrayList;

import app.callback.TaskCallback;
import app.gesture.AppConfig;
import listener.ItemClickListener2;

/**
 * One callback class with a role per kind b, for host d and extra c:
 * 1 a home message row tap (d Activity_TopMain, c the row's items),
 * 2 and 4 the GIF and wallpaper rating calls (d the details activity, c its ProgressDialog; ApiTask
 * mode 4 reads them), 3 a search-result GIF tap (d SearchGIFActivity, c the shown list),
 * 5 the image load of a wallpaper page (c the page's ProgressBar).
 */
public final class n3_2 implements ItemClickListener2, TaskCallback, Callback {
    public final int b;
    public final Object d;
    public final Object c;

    public n3_2(int kind, Object host, Object extra) {
        this.b = kind;
        this.d = host;
        this.c = extra;
    }

    @Override
    public void onItemClick(int position) {
        switch (b) {
            case 1: {
                // Same hand-over as the message list screen: the row's items go through
                // AppConfig.pendingGifs and the details screen gets the position.
                android.app.Activity activity = (android.app.Activity) d;
                AppConfig.pendingGifs.clear();
                AppConfig.pendingGifs.addAll((ArrayList) c);
                Intent intent = new Intent(activity, MessageDetailsActivity.class);
                intent.putExtra("POSITION", position);
                activity.startActivity(intent);
                return;
            }
            default:
                SearchGIFActivity.openDetails((SearchGIFActivity) d, position, (ArrayList) c);
        }
    }

    @Override
    public void onSuccess() {
        ((ProgressBar) c).setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        ((ProgressBar) c).setVisibility(View.GONE);
    }
}
