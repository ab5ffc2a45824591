/*
 * Context wrapper that carries shared loading state. It wraps the application context of the given
 * context and keeps the pool, factories, listeners, engine and registry passed in. b() returns the
 * LazySupplier's value built from the StateHolder, cast to m_2. a() creates the default
 * LoadOptions once, marks them locked and returns that same object on every later call; it is
 * synchronized so that concurrent first calls still share one instance.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.Map;

import app.gesture.StateHolder;

import engine.ResourceEngine;

import app.libversion.MultiTypeCallback;

import pool.ByteArrayPool;

import options.LoadOptions;

import supplier.LazySupplier;

import target.TargetFactory;

public final class g_2 extends ContextWrapper {
    public static final a_2 k = new a_2();
    public final h_2 h;
    public final TargetFactory c;
    public final MultiTypeCallback d;
    public final ByteArrayPool a;
    public final int i;
    public final ResourceEngine g;
    public final Map f;
    public final List e;
    public final LazySupplier b;
    public LoadOptions j;

    public g_2(Context context, ByteArrayPool arrayPool, StateHolder registry, TargetFactory targetFactory, MultiTypeCallback imageTargetFactory, ArrayMap registeredComponents, List requestListeners, ResourceEngine engine, h_2 glideRegistry, int logLevel) {
        super(context.getApplicationContext());
        this.a = arrayPool;
        this.c = targetFactory;
        this.d = imageTargetFactory;
        this.e = requestListeners;
        this.f = registeredComponents;
        this.g = engine;
        this.h = glideRegistry;
        this.i = logLevel;
        this.b = new LazySupplier(registry);
    }

    public final m_2 b() {
        return (m_2) this.b.get();
    }

    // Lazily creates the shared default options and locks them.
    public final synchronized LoadOptions a() {
        if (this.j == null) {
            LoadOptions options = new LoadOptions();
            options.locked = true;
            this.j = options;
        }

        return this.j;
    }
}
