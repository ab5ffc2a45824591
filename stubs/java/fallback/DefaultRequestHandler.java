// Stand-in for an internal class of an image-loading library (invented name); only SDK code that no job reaches uses it.
package fallback;

import app.libversion.MultiTypeCallback;

import request.RequestHandler;

public class DefaultRequestHandler extends RequestHandler {
    public DefaultRequestHandler(MultiTypeCallback callback) {
    }
}
