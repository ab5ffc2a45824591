/*
 * A single class implements many callback interfaces; the final kind field selects which behaviour
 * applies, and the public target field holds the object that behaviour casts and acts on.
 * Constructors set kind and target together, and a target of the wrong type for the method called
 * fails with a ClassCastException at the cast. Item clicks are routed by kind and by a text tag to
 * screen actions, and the reward listener sets the shared AppConfig.pageLoadFlag that later reward
 * clicks check. Other members copy streams to files through a pooled buffer, create SHA-256
 * digests, adjust app set ID task results and forward connection events to the target.
 */
package app.libversion;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import apierror.ApiFailure;

import appset.AppSetIdTaskHelper;

import listener.ItemClickListener;

import com.app.Wallpaper4K.Activity.Activity4KWallpaper;
import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.app.gallery.wallpaper.Activity.GIFActivity;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.gallery.wallpaper.Activity.WallpaperActivity;
import com.bumptech.glide.manager.l_2;
import com.bumptech.glide.manager.n_2;
import com.bumptech.glide.manager.w_2;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.safedk.android.utils.Logger;

import connection.ConnectionOutcome;

import digest.DigestCallback;
import digest.DigestHolder;

import encoding.DecodeListener;
import encoding.EncodeOptions;

import fallback.DefaultRequestHandler;

import app.gesture.AppConfig;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import model.RecentItem;
import model.WallpaperItem;

import pool.ByteArrayPool;

import provider.ProviderNode;
import provider.ProviderWrapper;
import provider.ResultCallback;

import request.ActivityRequestHandler;
import request.CompletionListener;
import request.Dispatcher;
import request.RequestContext;
import request.RequestHandler;

import results.ResultListener;

public final class MultiTypeCallback implements ItemClickListener, OnUserEarnedRewardListener, ResultListener, CompletionListener, Dispatcher, DecodeListener, n_2,
        com.google.android.gms.common.internal.d_2, j_2, com.google.android.gms.common.internal.b_2,
        com.google.android.gms.common.internal.c, Continuation, ResultCallback {
    public static volatile MultiTypeCallback instance;
    /**
     * Fixed at construction and read by the multi-kind methods. onItemClick acts on 2, 3, 4, 5 and
     * 7, onStart on 1 to 7 with a default, toString on 20 and 21, and createRequestHandler on 16.
     * The no-argument constructor uses 17.
     */
    public final int kind;
    /**
     * Its type must match the kind and the method in use. Examples are an activity, a
     * ByteArrayPool, a Set, an AppSetIdTaskHelper, a ProviderNode or another MultiTypeCallback.
     */
    public Object target;

    /**
     * Uses kind 17 and wraps this instance in a DigestCallback, so the digest callback holds a
     * back-reference to the object being built.
     */
    public MultiTypeCallback() {
        this.kind = 17;
        this.target = new DigestCallback(this);
    }

    /**
     * Kind 16 nests a kind 15 instance whose target points back to this one. Kind 19 nests a fresh
     * kind 17 instance. Every other kind gets an empty HashSet, which getItems relies on.
     */
    public MultiTypeCallback(int type) {
        this.kind = type;
        if (type == 16) {
            this.target = new MultiTypeCallback(this, 15);
        } else if (type != 19) {
            this.target = new HashSet();
        } else {
            this.target = new MultiTypeCallback();
        }
    }

    /**
     * Sets kind and target directly. The caller must pass a target whose type fits every method
     * that kind will use.
     */
    public MultiTypeCallback(Object target, int type) {
        this.kind = type;
        this.target = target;
    }

    /**
     * Accepts only strings that begin with data:image and whose header, the part before the first
     * comma, ends in ;base64. The rest is Base64-decoded with default flags into an in-memory
     * stream. For example, data:image/png;base64, followed by a 4-character payload yields a
     * 3-byte stream, while data:image/png,... throws.
     */
    public static ByteArrayInputStream dataUrlToStream(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // 44 is the character code of a comma. The first comma found splits the header from the
        // payload, so commas inside the payload are never searched.
        int indexOf = dataUrl.indexOf(44);
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (dataUrl.substring(0, indexOf).endsWith(";base64")) {
            return new ByteArrayInputStream(Base64.decode(dataUrl.substring(indexOf + 1), 0));
        }
        throw new IllegalArgumentException("Not a base64 image data URL.");
    }

    /**
     * Logs a fixed trace line on every call, even when the intent is null. A null intent is then
     * dropped silently instead of reaching startActivity.
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Dispatches on kind first, then on the text tag. Position matters only for the detail-opening
     * and 4K actions, and a kind outside 2, 3, 4, 5 and 7 does nothing.
     */
    @Override // listener.ItemClickListener
    public void onItemClick(int position, String text) {
        int action;
        switch (this.kind) {
            case 2:
                // A reward click acts only after onUserEarnedReward has set pageLoadFlag. It then
                // marks the item at the activity's position as unlocked, in pendingList for the
                // photo type and in loadedList otherwise, before refreshing the buttons and
                // starting the download.
                if (text.equals("reward")) {
                    if (AppConfig.pageLoadFlag) {
                        if (((Wallpaper4KDetailsActivity) this.target).imageType.equals("photo")) {
                            ((WallpaperItem) AppConfig.pendingList.get(((Wallpaper4KDetailsActivity) this.target).position)).unlocked = true;
                        } else {
                            ((WallpaperItem) AppConfig.loadedList.get(((Wallpaper4KDetailsActivity) this.target).position)).unlocked = true;
                        }
                        ((Wallpaper4KDetailsActivity) this.target).updateButtonStates();
                        ((Wallpaper4KDetailsActivity) this.target).downloadWallpaper();
                    }
                } else if (text.equals("back")) {
                    Wallpaper4KDetailsActivity.callSuperOnBackPressed((Wallpaper4KDetailsActivity) this.target);
                }
                return;
            case 3:
                // Maps the tag to an action number first, then runs that action. Unknown tags get
                // -1 and fall to the default branch, which opens the act_gif screen.
                switch (text) {
                    case "mPopular":
                        action = 0;
                        break;
                    case "latest":
                        action = 1;
                        break;
                    case "mRates":
                        action = 2;
                        break;
                    case "mRecGM":
                        action = 3;
                        break;
                    case "mRecGN":
                        action = 4;
                        break;
                    case "rec_gm":
                        action = 5;
                        break;
                    case "rec_gn":
                        action = 6;
                        break;
                    case "popular":
                        action = 7;
                        break;
                    case "mostrate":
                        action = 8;
                        break;
                    case "mesg":
                        action = 9;
                        break;
                    case "mMesg":
                        action = 10;
                        break;
                    case "today":
                        action = 11;
                        break;
                    case "mMesgFest":
                        action = 12;
                        break;
                    case "mMesgHrec":
                        action = 13;
                        break;
                    case "mLatest":
                        action = 14;
                        break;
                    case "mMesgGM":
                        action = 15;
                        break;
                    case "mMesgGN":
                        action = 16;
                        break;
                    case "4kwall":
                        action = 17;
                        break;
                    default:
                        action = -1;
                        break;
                }
                // Tags with an m prefix open a titled list through openSearch or
                // openMessageCategory, while plain tags such as rec_gm open one GIF's details at
                // position. For example, latest becomes 1 and opens latestGifs at position, but
                // mLatest becomes 14 and opens the latest list with latestTitle.
                switch (action) {
                    case 0:
                        Activity_TopMain activity_TopMain = (Activity_TopMain) this.target;
                        Activity_TopMain.openSearch(activity_TopMain, AppConfig.popularGifs, activity_TopMain.popularTitle);
                        return;
                    case 1:
                        Activity_TopMain activity_TopMain2 = (Activity_TopMain) this.target;
                        activity_TopMain2.openGifDetails(AppConfig.latestGifs, position);
                        return;
                    case 2:
                        Activity_TopMain activity_TopMain3 = (Activity_TopMain) this.target;
                        Activity_TopMain.openSearch(activity_TopMain3, AppConfig.mostRatedGifs, activity_TopMain3.mostRateTitle);
                        return;
                    case 3:
                        Activity_TopMain activity_TopMain4 = (Activity_TopMain) this.target;
                        Activity_TopMain.openSearch(activity_TopMain4, AppConfig.recGmGifs, activity_TopMain4.recGmTitle);
                        return;
                    case 4:
                        Activity_TopMain activity_TopMain5 = (Activity_TopMain) this.target;
                        Activity_TopMain.openSearch(activity_TopMain5, AppConfig.recGnGifs, activity_TopMain5.recGnTitle);
                        return;
                    case 5:
                        Activity_TopMain activity_TopMain6 = (Activity_TopMain) this.target;
                        activity_TopMain6.openGifDetails(AppConfig.recGmGifs, position);
                        return;
                    case 6:
                        Activity_TopMain activity_TopMain7 = (Activity_TopMain) this.target;
                        activity_TopMain7.openGifDetails(AppConfig.recGnGifs, position);
                        return;
                    case 7:
                        Activity_TopMain activity_TopMain8 = (Activity_TopMain) this.target;
                        activity_TopMain8.openGifDetails(AppConfig.popularGifs, position);
                        return;
                    case 8:
                        Activity_TopMain activity_TopMain9 = (Activity_TopMain) this.target;
                        activity_TopMain9.openGifDetails(AppConfig.mostRatedGifs, position);
                        return;
                    case 9:
                        // The two ad-manager branches and the 4K branch clear the shared showAds
                        // flag before navigating. The list and detail branches leave the flag
                        // unchanged.
                        AppConfig.showAds = false;
                        ((Activity_TopMain) this.target).adManager.openScreen("mesg_item");
                        return;
                    case 10:
                        Activity_TopMain activity_TopMain10 = (Activity_TopMain) this.target;
                        Activity_TopMain.openMessageCategory(activity_TopMain10, AppConfig.messageGifs, activity_TopMain10.mesgTitle);
                        return;
                    case 11:
                        Activity_TopMain activity_TopMain11 = (Activity_TopMain) this.target;
                        activity_TopMain11.openGifDetails(AppConfig.todayGifs, position);
                        return;
                    case 12:
                        Activity_TopMain activity_TopMain12 = (Activity_TopMain) this.target;
                        Activity_TopMain.openMessageCategory(activity_TopMain12, AppConfig.festMessageGifs, activity_TopMain12.mesgFestTitle);
                        return;
                    case 13:
                        Activity_TopMain activity_TopMain13 = (Activity_TopMain) this.target;
                        Activity_TopMain.openMessageCategory(activity_TopMain13, AppConfig.hrecMessageGifs, activity_TopMain13.hrecMesgTitle);
                        return;
                    case 14:
                        Activity_TopMain activity_TopMain14 = (Activity_TopMain) this.target;
                        Activity_TopMain.openSearch(activity_TopMain14, AppConfig.latestGifs, activity_TopMain14.latestTitle);
                        return;
                    case 15:
                        Activity_TopMain activity_TopMain15 = (Activity_TopMain) this.target;
                        Activity_TopMain.openMessageCategory(activity_TopMain15, AppConfig.gmMessageGifs, activity_TopMain15.mesgGmTitle);
                        return;
                    case 16:
                        Activity_TopMain activity_TopMain16 = (Activity_TopMain) this.target;
                        Activity_TopMain.openMessageCategory(activity_TopMain16, AppConfig.gnMessageGifs, activity_TopMain16.mesgGnTitle);
                        return;
                    case 17:
                        Activity_TopMain activity_TopMain17 = (Activity_TopMain) this.target;
                        AppConfig.showAds = false;
                        // Opens the 4K gallery with the clicked position passed as the
                        // viewpager_pos extra, started through the logging helper.
                        Intent intent = new Intent(activity_TopMain17, Activity4KWallpaper.class);
                        intent.putExtra("viewpager_pos", position);
                        startActivityWithLog(activity_TopMain17, intent);
                        return;
                    default:
                        AppConfig.showAds = false;
                        ((Activity_TopMain) this.target).adManager.openScreen("act_gif");
                        return;
                }
            case 4:
                // Uses the static adHelper on GIFActivity, so this kind never reads target. Tags
                // other than the two listed are ignored.
                if (text.equals("search_gif")) {
                    GIFActivity.adHelper.openScreen("search_gif");
                } else if (text.equals("favorite")) {
                    GIFActivity.adHelper.openScreen("favorite");
                }
                return;
            case 5:
                // Once the reward flag is set, this records the shown GIF's id and URL in
                // recentGifs and makes the menu items visible. Without the flag, a reward click
                // does nothing.
                if (text.equals("reward")) {
                    if (AppConfig.pageLoadFlag) {
                        GIFsDetailsActivity gifsDetailsActivity = (GIFsDetailsActivity) this.target;
                        AppConfig.recentGifs.add(new RecentItem(gifsDetailsActivity.itemId, gifsDetailsActivity.itemUrl));
                        ((GIFsDetailsActivity) this.target).setMenuItemsVisible(true);
                    }
                } else if (text.equals("back")) {
                    GIFsDetailsActivity.callSuperBackPressed((GIFsDetailsActivity) this.target);
                }
                return;
            case 7:
                if (text.equals("reward")) {
                    if (AppConfig.pageLoadFlag) {
                        WallPaperDetailsActivity wallPaperDetailsActivity = (WallPaperDetailsActivity) this.target;
                        // Same reward handling as kind 5 but for a wallpaper detail screen, and
                        // the entry also goes into recentGifs.
                        AppConfig.recentGifs.add(new RecentItem(wallPaperDetailsActivity.wallpaperId, wallPaperDetailsActivity.wallpaperUrl));
                        ((WallPaperDetailsActivity) this.target).setMenuVisibility(true);
                    }
                } else if (text.equals("back")) {
                    WallPaperDetailsActivity.superOnBackPressed((WallPaperDetailsActivity) this.target);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Copies the input stream to the file in 64 KiB chunks through a buffer borrowed from the
     * ByteArrayPool held in target. It returns true only when every read chunk was written and the
     * stream closed without an IOException; an IOException is logged and gives false.
     */
    @Override // encoding.DecodeListener
    public boolean encode(Object data, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) data;
        // The buffer has to go back to the pool, so the release call sits in finally and runs on
        // both success and failure.
        byte[] buffer = (byte[]) ((ByteArrayPool) this.target).acquire(byte[].class, 65536);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside try means an error raised on close counts as a failure. The second
            // close in finally matters only when an exception came earlier, and any error it
            // raises is swallowed.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // 3 is Log.DEBUG, so the failure is written only when debug logging is enabled for the
            // StreamEncoder tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((ByteArrayPool) this.target).release(buffer);
        }
        return success;
    }

    /**
     * Every call builds a new SHA-256 MessageDigest, so callers never share digest state. Java
     * platforms are required to provide SHA-256, so the wrapped exception is not expected in
     * practice.
     */
    @Override
    public Object createDigest() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Valid only for kinds whose constructor created the HashSet. The wrapping happens under the
     * set's lock, but the returned view is live: later changes show through it, and reads through
     * it take no lock.
     */
    public Set getItems() {
        Set unmodifiableSet;
        synchronized (((Set) this.target)) {
            unmodifiableSet = Collections.unmodifiableSet((Set) this.target);
        }
        return unmodifiableSet;
    }

    /**
     * Only the flag change has any effect; the amount and type are read and discarded. Setting
     * pageLoadFlag is what lets the next reward click in onItemClick unlock or record an item.
     */
    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
        rewardItem.getAmount();
        rewardItem.getType();
        AppConfig.pageLoadFlag = true;
    }

    /**
     * Successful and cancelled tasks pass through unchanged. For a failed task whose error is an
     * ApiFailure, status 43001, 43002, 43003 or 17 starts a fresh getAppSetIdInfo request from the
     * helper's client. Status 43000 or 15 becomes a failed task with a readable message, and any
     * other status or error type returns the original task.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        AppSetIdTaskHelper appSetIdTaskHelper = (AppSetIdTaskHelper) this.target;
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiFailure) {
                int statusCode = ((ApiFailure) exception).status.statusCode;
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        task = Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else if (statusCode == 15) {
                        task = Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    task = appSetIdTaskHelper.client.getAppSetIdInfo();
                }
            }
        }
        return task;
    }

    /**
     * Kinds 20 and 21 append the target inside a {fragment=...} suffix after Object's default
     * text. All other kinds return that default text alone.
     */
    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 20:
                return super.toString() + "{fragment=" + ((l_2) this.target) + "}";
            case 21:
                return super.toString() + "{fragment=" + ((w_2) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Each call wraps the node's inner value, not the node itself, in a new ProviderWrapper.
     */
    @Override // provider.ResultCallback
    public Object provide() {
        ProviderNode providerNode = (ProviderNode) this.target;
        return new ProviderWrapper((ProviderNode) providerNode.inner);
    }

    /**
     * Kind 16 passes its nested kind 15 instance to an ActivityRequestHandler with the argument 1.
     * Any other kind passes target to a DefaultRequestHandler, so target must be a
     * MultiTypeCallback in both cases.
     */
    @Override // request.Dispatcher
    public RequestHandler createRequestHandler(RequestContext requestContext) {
        if (this.kind == 16) {
            return new ActivityRequestHandler((MultiTypeCallback) this.target, 1);
        }
        return new DefaultRequestHandler((MultiTypeCallback) this.target);
    }

    /**
     * On API 24 and above, this queries the multi-window state of the target activity for kinds 1
     * and 3 to 7, and any kind other than 1 to 7 treats target as a WallpaperActivity. The result
     * is discarded, and kind 2 does nothing.
     */
    @Override
    public void onStart() {
        switch (this.kind) {
            case 1:
                if (Build.VERSION.SDK_INT >= 24) {
                    ((Activity4KWallpaper) this.target).isInMultiWindowMode();
                }
                return;
            case 2:
                break;
            case 3:
                if (Build.VERSION.SDK_INT >= 24) {
                    ((Activity_TopMain) this.target).isInMultiWindowMode();
                }
                break;
            case 4:
                if (Build.VERSION.SDK_INT >= 24) {
                    ((GIFActivity) this.target).isInMultiWindowMode();
                }
                return;
            case 5:
                if (Build.VERSION.SDK_INT >= 24) {
                    ((GIFsDetailsActivity) this.target).isInMultiWindowMode();
                }
                return;
            case 6:
                if (Build.VERSION.SDK_INT >= 24) {
                    ((MainActivity) this.target).isInMultiWindowMode();
                }
                return;
            case 7:
                if (Build.VERSION.SDK_INT >= 24) {
                    ((WallPaperDetailsActivity) this.target).isInMultiWindowMode();
                }
                return;
            default:
                if (Build.VERSION.SDK_INT >= 24) {
                    ((WallpaperActivity) this.target).isInMultiWindowMode();
                }
                return;
        }
    }

    /**
     * An error code of 0 makes the target client request its remote service with a null first
     * argument and its own scopes. Any other code is forwarded to the value that f_2.zzc returns
     * for the target, but only when that value is non-null.
     */
    @Override
    public void a(ConnectionOutcome connectionOutcome) {
        if (connectionOutcome.errorCode == 0) {
            f_2 baseGmsClient = (f_2) this.target;
            baseGmsClient.getRemoteService(null, baseGmsClient.getScopes());
            return;
        }
        if (f_2.zzc((f_2) this.target) != null) {
            f_2.zzc((f_2) this.target).j(connectionOutcome);
        }
    }

    /**
     * Ignores the bundle and forwards the call to the target's I0 method.
     */
    @Override
    public void f(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.d_2) this.target).I0();
    }

    /**
     * Forwards the outcome unchanged to the target's j method, so target must be an i_2 from the
     * api.internal package here.
     */
    @Override
    public void j(ConnectionOutcome connectionOutcome) {
        ((com.google.android.gms.common.api.internal.i_2) this.target).j(connectionOutcome);
    }

    /**
     * Forwards the int unchanged to the target's q method.
     */
    @Override
    public void q(int i) {
        ((com.google.android.gms.common.api.internal.d_2) this.target).q(i);
    }
}
