// Stand-in for an internal class of AppLovin MAX (obfuscated name); only SDK code that no job reaches uses it.
package com.applovin.impl;

public class nh {
    public static class f_2 {
    }
}
