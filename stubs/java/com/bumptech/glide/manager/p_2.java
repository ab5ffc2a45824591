// Stand-in for an internal interface of Glide (obfuscated name) that StateHolder implements; only its SDK roles, which no job reaches, call its members.
package com.bumptech.glide.manager;

public interface p_2 {
    boolean a();

    void b();
}
