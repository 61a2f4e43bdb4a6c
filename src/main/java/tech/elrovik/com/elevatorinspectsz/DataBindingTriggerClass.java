/*
 * Declares an empty public class with no fields or methods.
 */
package tech.elrovik.com.elevatorinspectsz;

public class DataBindingTriggerClass {

}
