/*
 * Data holder whose only field, label, has a getter and no setter.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * One home-page slide; label is the image path on the media host.
 */
public class BannerBean {

    private String label;

    public String getLabel() {
        return label;
    }
}
