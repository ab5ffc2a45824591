/*
 * Dialog button handler that always dismisses the dialog, and also exits when exitApp was true.
 */
package app.gesture;

import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

        public final boolean exitApp;
        public final AppUtils owner;

        public ExitDialogListener(AppUtils adManager, boolean exitApp) {
            this.owner = adManager;
            this.exitApp = exitApp;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            if (this.exitApp) {
                // finish runs first, then System.exit(0) ends the whole process, not just this
                // activity.
                this.owner.host.activity.finish();
                System.exit(0);
            }
        }

}
