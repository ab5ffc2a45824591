// Stand-in for an internal class of Glide (obfuscated name); only SDK code that no job reaches uses it.
package com.bumptech.glide;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pools.ByteArrayPool;

public class e_2 {
    public static ImageHeaderParser.ImageType e(List parsers, ByteBuffer buffer) {
        return null;
    }

    public static ImageHeaderParser.ImageType f(ByteArrayPool pool, InputStream stream, List parsers) {
        return null;
    }
}
