/*
 * Declares a package-private final class with no state or behavior.
 */
package com.welvilio.log.looper;

final class EmptyMarker {
    EmptyMarker() {
    }
}
