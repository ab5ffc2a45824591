// Stand-in for an internal interface of Glide (invented name) that MultiTypeCallback implements; only its SDK roles, which no job reaches, call its members.
package encoding;

import java.io.File;

public interface DecodeListener {
    boolean encode(Object data, File file, EncodeOptions options);
}
