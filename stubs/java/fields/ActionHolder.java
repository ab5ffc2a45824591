// Stand-in for an internal class of Material Components (invented name); only SDK code that no job reaches uses it.
package fields;

public class ActionHolder {
    public void performAction() {
    }
}
