// Stand-in for an internal interface of Google Play services (obfuscated name) that MultiTypeCallback implements; only its SDK roles, which no job reaches, call its members.
package com.google.android.gms.common.internal;

import connection.ConnectionOutcome;

public interface c {
    void j(ConnectionOutcome connectionOutcome);
}
