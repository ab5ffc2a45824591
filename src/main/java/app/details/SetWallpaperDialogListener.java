/*
 * Handles a choice from the set-wallpaper dialog. It shows the progress dialog, maps choices 0, 1
 * and 2 to activity.downloadBitmap 1, 2 and 3, and then closes the choice dialog.
 */
package app.details;

import android.content.DialogInterface;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;

public final class SetWallpaperDialogListener implements DialogInterface.OnClickListener {
    public final Wallpaper4KDetailsActivity activity;

    public SetWallpaperDialogListener(Wallpaper4KDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Wallpaper4KDetailsActivity activity = this.activity;
        activity.progressDialog.show();
        // Any other which value starts no download, yet the progress dialog remains shown.
        switch (which) {
            case 0:
                activity.downloadBitmap(1);
                break;
            case 1:
                activity.downloadBitmap(2);
                break;
            case 2:
                activity.downloadBitmap(3);
                break;
        }
        activity.choiceDialog.dismiss();
    }
}
