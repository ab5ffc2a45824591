// Stand-in for an internal class of AppLovin MAX (obfuscated name); only SDK code that no job reaches uses it.
package com.applovin.impl;

public class s0_2 {
    public static class a_2 {
    }
}
