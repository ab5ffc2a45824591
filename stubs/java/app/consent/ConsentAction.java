// Stand-in for an internal class of the User Messaging Platform (UMP) (invented name); only SDK code that no job reaches uses it.
package app.consent;

public class ConsentAction {
    public void perform() {
    }
}
