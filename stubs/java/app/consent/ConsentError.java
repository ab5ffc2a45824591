// Stand-in for an internal class of the User Messaging Platform (UMP) (invented name); only SDK code that no job reaches uses it.
package app.consent;

import com.google.android.ump.FormError;

public class ConsentError {
    public ConsentError(int code, String message) {
    }

    public FormError toFormError() {
        return null;
    }
}
