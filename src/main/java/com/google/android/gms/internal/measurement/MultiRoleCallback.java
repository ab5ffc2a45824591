/*
 * Lets one object serve as a cell-tap listener, a task callback and an image-load callback, taking
 * its behaviour from the kind given at construction. host and extra are cast to what that kind
 * needs, so a mismatched pair fails with ClassCastException only when the callback fires.
 */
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
 * One callback class with a role per kind, for host and extra:
 * 1 a home message row tap (host Activity_TopMain, extra the row's items),
 * 2 and 4 the GIF and wallpaper rating calls (host the details activity, extra its ProgressDialog;
 * ApiTask mode 4 reads them), 3 a search-result GIF tap (host SearchGIFActivity, extra the shown
 * list), 5 the image load of a wallpaper page (extra the page's ProgressBar).
 */
public final class MultiRoleCallback implements ItemClickListener2, TaskCallback, Callback {
    public final int kind;
    public final Object host;
    public final Object extra;

    public MultiRoleCallback(int kind, Object host, Object extra) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public void onItemClick(int position) {
        // Only kind 1 has its own branch; every other kind opens the search details, so host must
        // then be a SearchGIFActivity.
        switch (kind) {
            case 1: {
                // Same hand-over as the message list screen: the row's items go through
                // AppConfig.pendingMessages and the details screen gets the position.
                android.app.Activity activity = (android.app.Activity) host;
                // Clearing first makes the shared list hold just this row's items, which the
                // position indexes into.
                AppConfig.pendingMessages.clear();
                AppConfig.pendingMessages.addAll((ArrayList) extra);
                Intent intent = new Intent(activity, MessageDetailsActivity.class);
                intent.putExtra("POSITION", position);
                activity.startActivity(intent);
                return;
            }
            default:
                SearchGIFActivity.openDetails((SearchGIFActivity) host, position, (ArrayList) extra);
        }
    }

    /**
     * Success and error both hide the bar, so the spinner goes away however the load ends.
     */
    @Override
    public void onSuccess() {
        ((ProgressBar) extra).setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        ((ProgressBar) extra).setVisibility(View.GONE);
    }
}
