// Stand-in for an internal class of Glide (invented name); only SDK code that no job reaches uses it.
package cache;

public class CacheFactory {
}
