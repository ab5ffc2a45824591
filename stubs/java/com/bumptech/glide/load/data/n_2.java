// Stand-in for an internal class of Glide (obfuscated name); only SDK code that no job reaches uses it.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import pools.ByteArrayPool;

import streams.SourceStream;

public class n_2 {
    public Object b;

    public n_2(SourceStream source, ByteArrayPool pool) {
    }

    public n_2(ParcelFileDescriptor descriptor) {
    }

    public ParcelFileDescriptor a() {
        return null;
    }
}
