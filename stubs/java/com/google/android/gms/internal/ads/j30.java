// Stand-in for an internal class of Google Mobile Ads (obfuscated name); only SDK code that no job reaches uses it.
package com.google.android.gms.internal.ads;

public class j30 {
    public Object y;
    public Object n0;
    public ur1 d;
    public Object B;
    public Object k;
    public Object D;
}
