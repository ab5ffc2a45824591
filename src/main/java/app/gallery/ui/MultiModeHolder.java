/*
 * Shared holder whose meaning depends on kind and on which constructor filled its three Object
 * slots. Kinds 4, 5 and other values back image-type detection and bitmap decoding, working from a
 * ByteBuffer, a resettable buffered stream, or a file descriptor tried against a list of header
 * parsers. Kind 11 keeps a source object, its clone and a list of clones so it can be deep-copied.
 * Other layouts feed token building, drawable transcoding, item clicks and service assembly. Each
 * method casts the slots to what its use needs, so calling a method that does not match the
 * constructor's layout throws ClassCastException.
 */
package app.gallery.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;

import androidx.appcompat.app.AppCompatActivity;

import com.app.gallery.wallpaper.Activity.Activity_TopMain;
import com.bumptech.glide.load.ImageHeaderParser;

import codec.HeaderParser;
import codec.ResourceEncoder;
import deps.Factory;
import deps.Provider;
import deps.ServiceBundle;
import deps.ServiceClient;
import deps.ServiceSettings;
import deps.ServiceStore;
import deps.SettingsProvider;
import engine.ResourceHandle;
import entries.EntryListener;
import app.gesture.AppUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import imaging.BitmapResources;
import imaging.BufferedImageStream;
import listeners.ImageTypeProvider;
import listener.ItemClickListener2;
import meta.EntryMetadata;
import model.GifItem;
import pools.BitmapStore;
import pools.ByteArrayPool;
import streams.BufferUtil;
import streams.ByteBufferStream;
import streams.SourceStream;
import token.AuthToken;
import token.AuthTokenStatus;
import transcode.BitmapTranscoder;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

// Holder whose three slots are interpreted according to its kind
public final class MultiModeHolder implements ItemClickListener2, ImageTypeProvider, BitmapTranscoder, Factory {
   public final int kind;
   public Object first;
   public Object second;
   public Object third;

   /**
    * Only kind 11 prefills the slots, with two objects built from an empty string, 0 and null, and
    * an empty list; every other kind leaves all three null.
    */
   public MultiModeHolder(int kind) {
      this.kind = kind;
      if (kind != 11) {
         return;
      }
      this.first = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
      this.second = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
      this.third = new ArrayList<>();
   }

   /**
    * Only second, the expiration timestamp, is required; first and third may be null. A null
    * second throws with the message "Missing required properties: tokenExpirationTimestamp".
    */
   public final AuthToken build() {
      String missing;
      if (this.second == null) {
         missing = " tokenExpirationTimestamp";
      } else {
         missing = "";
      }
      if (!missing.isEmpty()) {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }
      return new AuthToken((String) this.first, (Long) this.second, (AuthTokenStatus) this.third);
   }

   public final ImageHeaderParser.ImageType getImageType() throws IOException {
      switch (this.kind) {
      case 4:
         // The buffer is rewound first, so a buffer that was already read is still checked from
         // its start.
         return com.bumptech.glide.e_2.e((List) this.second, BufferUtil.rewind((ByteBuffer) this.first));
      case 5: {
         List parsers = (List) this.third;
         BufferedImageStream stream = (BufferedImageStream) ((com.bumptech.glide.load.data.n_2) this.first).b;
         // Resets the shared buffered stream so each call reads the header from the beginning
         // again.
         stream.reset();
         return com.bumptech.glide.e_2.f((ByteArrayPool) this.second, stream, parsers);
      }
      default: {
         List parsers = (List) this.second;
         com.bumptech.glide.load.data.n_2 rewinder = (com.bumptech.glide.load.data.n_2) this.third;
         ByteArrayPool pool = (ByteArrayPool) this.first;
         int size = parsers.size();
         // Each parser reads a fresh stream over the file descriptor until one recognises the type
         for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) parsers.get(i);
            BufferedImageStream stream = null;
            ImageHeaderParser.ImageType type;
            // Whether parsing succeeds or throws, the stream is released and rewinder.a() is
            // called once more; the error path mirrors the normal path before rethrowing.
            try {
               stream = new BufferedImageStream(new FileInputStream(rewinder.a().getFileDescriptor()), pool);
               type = parser.getType(stream);
            } catch (Throwable t) {
               if (stream != null) {
                  stream.release();
               }
               rewinder.a();
               throw t;
            }
            stream.release();
            rewinder.a();
            // UNKNOWN means this parser could not tell, so the loop moves on to the next one. With
            // an empty list, or when no parser matches, the result is UNKNOWN.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
               return type;
            }
         }
         return ImageHeaderParser.ImageType.UNKNOWN;
      }
      }
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      // Kind 11 is deep-copied. The source constructor clones this first, and each list element is
      // cloned into the copy's list. The copy's second is a clone of this first, not of this
      // second.
      switch (this.kind) {
      case 11: {
         MultiModeHolder copy = new MultiModeHolder(((com.google.android.gms.internal.measurement.b_2) this.first).clone());
         for (com.google.android.gms.internal.measurement.b_2 entry : (List<com.google.android.gms.internal.measurement.b_2>) this.third) {
            ((List) copy.third).add(entry.clone());
         }
         return copy;
      }
      default:
         return super.clone();
      }
   }

   @Override
   public final ResourceHandle transcode(ResourceHandle resource, ResourceEncoder encoder) {
      // A BitmapDrawable's bitmap is wrapped with the BitmapStore in first and passed to the
      // transcoder in second. A GifDrawable goes unchanged to the transcoder in third. Any other
      // drawable yields null.
      Drawable drawable = (Drawable) resource.get();
      if (drawable instanceof BitmapDrawable) {
         return ((BitmapTranscoder) this.second).transcode(
               BitmapResources.wrap(((BitmapDrawable) drawable).getBitmap(), (BitmapStore) this.first), encoder);
      }
      if (drawable instanceof GifDrawable) {
         return ((BitmapTranscoder) this.third).transcode(resource, encoder);
      }
      return null;
   }

   @Override
   public final void onItemClick(int position) {
      // Uses the activity constructor's layout: third is the activity, first a string passed on to
      // the reward prompt, and second the item list, indexed by the clicked position.
      Activity_TopMain activity = (Activity_TopMain) this.third;
      String extra = (String) this.first;
      ArrayList items = (ArrayList) this.second;
      int defaultValue = Activity_TopMain.DEFAULT_ZERO;
      activity.getClass();

      int type = ((GifItem) items.get(position)).type;
      String id = ((GifItem) items.get(position)).id;
      String name = ((GifItem) items.get(position)).url;
      activity.adManager.getClass();

      // The unlock check runs for every item, but only type 1 items act on its result.
      boolean cached = AppUtils.isUnlocked(id, name);
      // Uncached items of type 1 are opened through the ad manager
      if (type == 1 && !cached) {
         activity.adManager.showRewardPrompt(position, extra);
      } else {
         activity.openGifDetails(items, position);
      }
   }

   @Override
   public final Object create() {
      // Resolves the client from first, the settings from second and the store from third at call
      // time, then bundles them.
      ServiceClient client = (ServiceClient) ((Provider) this.first).get();
      ServiceSettings settings = ((SettingsProvider) this.second).get();
      ServiceStore store = (ServiceStore) ((Provider) this.third).get();
      return new ServiceBundle(client, settings, store);
   }

   /**
    * Decodes from the same source getImageType reads, chosen by kind: the rewound ByteBuffer for
    * 4, the reset buffered stream for 5, and otherwise the descriptor from the wrapper in third.
    */
   public final Bitmap decodeBitmap(BitmapFactory.Options options) {
      switch (this.kind) {
      case 4: {
         ByteBuffer buffer = BufferUtil.rewind((ByteBuffer) this.first);
         return BitmapFactory.decodeStream(new ByteBufferStream(buffer), null, options);
      }
      case 5: {
         BufferedImageStream stream = (BufferedImageStream) ((com.bumptech.glide.load.data.n_2) this.first).b;
         stream.reset();
         return BitmapFactory.decodeStream(stream, null, options);
      }
      default:
         return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.n_2) this.third).a().getFileDescriptor(),
               null, options);
      }
   }

   /**
    * Kind comes from the caller; the activity goes into third, which matches what onItemClick
    * reads.
    */
   public MultiModeHolder(AppCompatActivity activity, Object first, Object second, int kind) {
      this.kind = kind;
      this.third = activity;
      this.first = first;
      this.second = second;
   }

   public MultiModeHolder(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public MultiModeHolder(byte[] data, String first, String third) {
      this.kind = 12;
      this.second = data;
      this.first = first;
      this.third = third;
   }

   public MultiModeHolder(String first, EntryMetadata metadata, EntryListener listener) {
      this.kind = 8;
      this.first = first;
      this.second = metadata;
      this.third = listener;
   }

   /**
    * Kind 11 layout: first holds the given source itself, second a clone of it, and third starts
    * as an empty list that clone fills.
    */
   public MultiModeHolder(com.google.android.gms.internal.measurement.b_2 source) {
      this.kind = 11;
      this.first = source;
      this.second = source.clone();
      this.third = new ArrayList<>();
   }

   /**
    * Kind 5 layout: first is the stream wrapper built from source and pool, second is the pool and
    * third the parsers, as getImageType and decodeBitmap read them.
    */
   public MultiModeHolder(ByteArrayPool pool, SourceStream source, List parsers) {
      this.kind = 5;
      com.bumptech.glide.d_2.k(pool);
      this.second = pool;
      com.bumptech.glide.d_2.k(parsers);
      this.third = parsers;
      this.first = new com.bumptech.glide.load.data.n_2(source, pool);
   }

   /**
    * Kind 6 layout, used by the default branches of getImageType and decodeBitmap: first is the
    * pool, second the parsers and third the wrapper built from the descriptor.
    */
   public MultiModeHolder(ParcelFileDescriptor descriptor, List parsers, ByteArrayPool pool) {
      this.kind = 6;
      com.bumptech.glide.d_2.k(pool);
      this.first = pool;
      com.bumptech.glide.d_2.k(parsers);
      this.second = parsers;
      this.third = new com.bumptech.glide.load.data.n_2(descriptor);
   }
}
