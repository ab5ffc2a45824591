// Stand-in for an internal interface of Glide (invented name) that MultiModeHolder implements; ContentLoadTask only casts to it, and nothing calls a member of it.
package listeners;

public interface ImageTypeProvider {
}
