// Stand-in for an internal class of Google Play services (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.common.api.internal;

import connection.ConnectionOutcome;

public class i_2 {
    public void j(ConnectionOutcome connectionOutcome) {
    }
}
