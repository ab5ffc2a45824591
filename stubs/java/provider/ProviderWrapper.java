// Stand-in for an internal class of an unidentified SDK (invented name); only SDK code that no job reaches uses it.
package provider;

public class ProviderWrapper {
    public ProviderWrapper(ProviderNode node) {
    }
}
