/*
 * Routes each click to one action chosen by an integer kind fixed at construction, and casts
 * target to whatever type that kind expects. Kind 0 opens a store page, kind 1 ends the app or
 * first hands off to a background thread, kind 2 cancels a dialog, kind 5 clears a search field,
 * kind 6 runs a held action, and any other value toggles password masking. A wrong pairing of kind
 * and target is only detected as a ClassCastException on the first click, not when the handler is
 * built. Activity starts go through safeStartActivity, which skips null intents.
 */
package app.gallery.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.app.gallery.wallpaper.Activity.ActivityUpdated;
import com.app.gallery.wallpaper.Activity.MyApplication;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.safedk.android.utils.Logger;

import fields.ActionHolder;
import fields.PasswordFieldHolder;
import fields.SearchFieldHolder;
import app.gesture.AppConfig;

// Click listener that dispatches on its kind to the target it holds
public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 6, negative ones included, falls
     * through to the password toggle.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivityUpdated act = (ActivityUpdated) target;
                act.getClass();
                try {
                    // The market URL is tried first; if no app handles it,
                    // ActivityNotFoundException triggers the web URL instead. A failure on the web
                    // URL is not caught and reaches the caller.
                    safeStartActivity(act, new Intent(Intent.ACTION_VIEW,
                            Uri.parse(AppConfig.storeMarketUrl)));
                    return;
                } catch (ActivityNotFoundException ex) {
                    safeStartActivity(act, new Intent(Intent.ACTION_VIEW,
                            Uri.parse(AppConfig.storeWebUrl)));
                    return;
                }
            }
            case 1: {
                Context context = (Context) target;
                // A context that is not an Activity is ignored, since finishing below needs an
                // Activity.
                if (!(context instanceof Activity)) {
                    return;
                }
                Activity act2 = (Activity) context;
                MyApplication app = (MyApplication) act2.getApplication();
                androidx.core.view.inputmethod.AppExitRunnable callback = new androidx.core.view.inputmethod.AppExitRunnable(act2);
                // The cache size is divided by 1048576 and compared with 200. For example,
                // 262144000 gives 250.0, so the work goes to a new thread with the exit callback,
                // while 104857600 gives 100.0 and the app ends at once.
                if (app.getDiskCacheSize() / 1048576.0d > 200.0d) {
                    new Thread(new AdViewHolder(0, app, callback)).start();
                } else {
                    // The activity is finished first, then the process is ended with status 0.
                    act2.finish();
                    System.exit(0);
                }
                return;
            }
            case 2: {
                ((Dialog) target).cancel();
                return;
            }
            case 3: {
                MaxNativeAdView.b((MaxNativeAd) target, view);
                return;
            }
            case 4: {
                com.google.android.material.datepicker.q_2 picker = (com.google.android.material.datepicker.q_2) target;
                int value = com.google.android.material.datepicker.q_2.A;
                picker.d();
                throw null;
            }
            case 5: {
                SearchFieldHolder searchHolder = (SearchFieldHolder) target;
                EditText input = searchHolder.input;
                // A holder without an input does nothing; a null Editable skips clearing but still
                // refreshes.
                if (input != null) {
                    Editable editable = input.getText();
                    if (editable != null) editable.clear();
                    searchHolder.refresh();
                }
                return;
            }
            case 6: {
                ActionHolder actionHolder = (ActionHolder) target;
                actionHolder.performAction();
                return;
            }
            default: {
                PasswordFieldHolder holder = (PasswordFieldHolder) target;
                EditText passInput = holder.input;
                if (passInput != null) {
                    // The cursor end is saved because swapping the transformation method can move
                    // the cursor. It is restored only when non-negative, because getSelectionEnd
                    // gives -1 when there is no selection.
                    int cursorPos = passInput.getSelectionEnd();
                    EditText inner = holder.input;
                    // Text counts as masked only when the current transformation is a
                    // PasswordTransformationMethod; a null or different method counts as visible,
                    // so the click masks it.
                    boolean isMasked = (inner != null) && (inner.getTransformationMethod() instanceof PasswordTransformationMethod);
                    if (isMasked) {
                        holder.input.setTransformationMethod(null);
                    } else {
                        holder.input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (cursorPos >= 0) {
                        holder.input.setSelection(cursorPos);
                    }
                    holder.refresh();
                }
                return;
            }
        }
    }

    /**
     * Logs a fixed line, then starts the activity, silently dropping a null intent. Exceptions
     * from startActivity are not caught here, which case 0 relies on for its web fallback.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
