// Stand-in for an internal class of an image-loading library (invented name); only SDK code that no job reaches uses it.
package request;

public class RequestHandler {
}
