// Stand-in for an internal class of AppLovin MAX (obfuscated name) (its nested interface) that NativeAdInflater implements; only its SDK roles, which no job reaches, call its members.
package com.applovin.impl;

public class cc {
    public interface a_2 {
        void a(Object result);
    }
}
