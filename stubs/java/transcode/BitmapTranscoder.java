// Stand-in for an internal interface of Glide (invented name) that MultiModeHolder implements; only its SDK roles, which no job reaches, call its members.
package transcode;

import codec.ResourceEncoder;

import engine.ResourceHandle;

public interface BitmapTranscoder {
    ResourceHandle transcode(ResourceHandle resource, ResourceEncoder encoder);
}
