/*
 * Mutable holder of image-loading settings. The engine, pools, target factories, executors, cache
 * factory and listener list are public fields that stay null until a caller fills them. The
 * constructor fixes b, l and m. m is given this holder itself and is created after b and l are
 * set.
 */
package com.bumptech.glide;

import androidx.collection.ArrayMap;

import java.util.List;

import engine.ResourceEngine;

import pool.ByteArrayPool;
import pool.ReusePool;

import cache.CacheFactory;
import cache.DigestCallback;

import executor.TaskExecutor;

import target.TargetFactory;

import app.libversion.MultiTypeCallback;

public final class f_2 {
    public ResourceEngine c;
    public ReusePool d;
    public ByteArrayPool e;
    public DigestCallback f;
    public TargetFactory k;
    public TargetFactory n;
    public TaskExecutor g;
    public TaskExecutor h;
    public TaskExecutor o;
    public CacheFactory i;
    public List p;
    public final int l;
    public final MultiTypeCallback m;
    public final ArrayMap a = new ArrayMap<>();
    public final h_2 b;
    public com.google.android.gms.internal.ads.n_2 j;

    public f_2() {
        this.b = new h_2(0);
        this.l = 4;
        this.m = new MultiTypeCallback(this, 10);
    }

}
