/*
 * Declares no fields or methods, so an instance carries no data.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

public class CoordinateAcquisitionResult {
}
