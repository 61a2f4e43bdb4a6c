/*
 * Declares an empty class with no fields or methods.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class PoiInfo {
}
