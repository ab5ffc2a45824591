// Stand-in for an internal class of AppLovin MAX (obfuscated name); only SDK code that no job reaches uses it.
package com.applovin.impl;

public class r0_2 {
    public static void H(s0_2.a_2 callback, int kind, nh.f_2 request, nh.f_2 otherRequest, s0_2 result) {
    }
}
