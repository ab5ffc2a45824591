/*
 * Adds nothing to DepthPageTransformer and inherits its behaviour unchanged.
 */
package app.gesture;

public final class DefaultPageTransformer extends DepthPageTransformer {
    }
