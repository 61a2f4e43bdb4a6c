/*
 * Declares an empty class with no fields, methods or behavior.
 */
package tech.elrovik.com.elevatorinspectsz.application;

public class SampleApplication {}
