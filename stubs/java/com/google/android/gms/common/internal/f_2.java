// Stand-in for an internal class of Google Play services (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.common.internal;

import java.util.Set;

public class f_2 {
    public static c zzc(f_2 client) {
        return null;
    }

    public void getRemoteService(Object accountAccessor, Set scopes) {
    }

    public Set getScopes() {
        return null;
    }
}
