// Stand-in for an internal class of Glide (invented name); only SDK code that no job reaches uses it.
package codec;

import com.bumptech.glide.load.ImageHeaderParser;

import imaging.BufferedImageStream;

public interface HeaderParser {
    ImageHeaderParser.ImageType getType(BufferedImageStream stream);
}
