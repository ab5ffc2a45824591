/*
 * Click listener whose only action is to dismiss the AlertDialog given to its constructor.
 */
package app.gesture;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

        public final AlertDialog dialog;

        public DismissClickListener(AlertDialog alertDialog) {
            this.dialog = alertDialog;
        }

        @Override
        public void onClick(View view) {
            this.dialog.dismiss();
        }

}
