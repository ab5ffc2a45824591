// Stand-in for android.graphics.Movie's native GIF decoder, which Robolectric does not provide: decodes with the JDK's GIF reader.
package com.app.gallery.wallpaper.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Once registered as Movie's shadow, decodeFile and the drawing calls of every Movie in a test
 * come here, and each Movie gets its own instance holding its frames.
 */
@Implements(Movie.class)
public class ShadowGifMovie {

    /**
     * frames holds fully composed pictures, each being the previous one with the next GIF frame
     * drawn on top; starts holds each frame's start time in ms, ascending and parallel to frames.
     */
    final List<BufferedImage> frames = new ArrayList<>();
    final List<Integer> starts = new ArrayList<>();
    /**
     * duration is the sum of all frame delays in ms; time is the value last passed to setTime,
     * from which draw picks a frame.
     */
    int duration;
    int time;

    @Implementation
    protected static Movie decodeFile(String pathName) {
        // The Movie is built reflectively through its long constructor, then its shadow is filled
        // with the decoded frames.
        Movie movie = ReflectionHelpers.callConstructor(Movie.class, ReflectionHelpers.ClassParameter.from(long.class, 1L));
        ShadowGifMovie shadow = Shadow.extract(movie);
        try (ImageInputStream in = ImageIO.createImageInputStream(new File(pathName))) {
            // next() throws if no GIF reader is available; that exception is caught below and the
            // method returns null.
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(in);
            BufferedImage screen = null;
            for (int i = 0; i < reader.getNumImages(true); i++) {
                BufferedImage frame = reader.read(i);
                // The tree follows the standard GIF image metadata format. ImageDescriptor gives
                // the frame's offset, and GraphicControlExtension gives its delay in hundredths of
                // a second; a frame may lack the latter.
                IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
                IIOMetadataNode place = (IIOMetadataNode) root.getElementsByTagName("ImageDescriptor").item(0);
                IIOMetadataNode control = (IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0);
                // The canvas takes the first frame's size, and every later picture keeps that
                // size.
                if (screen == null) {
                    screen = new BufferedImage(frame.getWidth(), frame.getHeight(), BufferedImage.TYPE_INT_ARGB);
                }
                // Each frame is painted over a copy of the previous picture, so a frame covering
                // only part of the canvas keeps the earlier pixels around it.
                BufferedImage shown = new BufferedImage(screen.getWidth(), screen.getHeight(), BufferedImage.TYPE_INT_ARGB);
                Graphics2D g = shown.createGraphics();
                g.drawImage(screen, 0, 0, null);
                g.drawImage(frame, Integer.parseInt(place.getAttribute("imageLeftPosition")), Integer.parseInt(place.getAttribute("imageTopPosition")), null);
                g.dispose();
                screen = shown;
                shadow.frames.add(shown);
                shadow.starts.add(shadow.duration);
                // Hundredths become ms by multiplying by 10, and a frame without a control block
                // lasts 100 ms. For example, delays of 5 and 10 give starts of 0 and 50 and a
                // duration of 150.
                shadow.duration += control == null ? 100 : Integer.parseInt(control.getAttribute("delayTime")) * 10;
            }
        } catch (Exception e) {
            // Any failure to open, read or parse the file returns null instead of throwing.
            return null;
        }
        // A file that yields no frames also gives null, so width and height never see an empty
        // list.
        return shadow.frames.isEmpty() ? null : movie;
    }

    @Implementation
    protected int width() {
        // The first picture's size is the canvas size, shared by every composed frame.
        return frames.get(0).getWidth();
    }

    @Implementation
    protected int height() {
        return frames.get(0).getHeight();
    }

    @Implementation
    protected int duration() {
        return duration;
    }

    @Implementation
    protected boolean setTime(int relativeMilliseconds) {
        // The time is stored without bounds; values past duration show the last frame, and
        // negative values show the first.
        time = relativeMilliseconds;
        return true;
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y) {
        draw(canvas, x, y, null);
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y, Paint paint) {
        int index = 0;
        // Finds the last frame whose start is at or before time. With starts of 0 and 50, a time
        // of 70 gives index 1, and a time of 30 gives index 0.
        while (index + 1 < starts.size() && starts.get(index + 1) <= time) {
            index++;
        }
        BufferedImage frame = frames.get(index);
        // Copies the picture's ARGB pixels row by row into an int array, and a new Bitmap is made
        // from them on every draw.
        int[] pixels = frame.getRGB(0, 0, frame.getWidth(), frame.getHeight(), null, 0, frame.getWidth());
        canvas.drawBitmap(Bitmap.createBitmap(pixels, frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888), x, y, paint);
    }
}
