/*
 * Mutable point: lat and lng have getters and setters, while name is set only through the
 * three-argument constructor and has no getter.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * A point on the device map (latitude, longitude) with a name.
 */
public class Location {

    private double lat;
    private double lng;
    private String name;

    /**
     * Leaves lat and lng at 0.0 and name null.
     */
    public Location() {
    }

    public Location(double lat, double lng, String name) {
        this.lat = lat;
        this.lng = lng;
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
