/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package tech.elrovik.com.elevatorinspectsz.rxjava;

public class RxBus {
}
