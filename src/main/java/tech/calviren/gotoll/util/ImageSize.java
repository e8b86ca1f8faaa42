/*
 * Defines three image sizes, large, medium and small, each declared with a lowercase label.
 */
package tech.calviren.gotoll.util;

public enum ImageSize {
    LARGE("large"),
    MEDIUM("medium"),
    SMALL("small");

    ImageSize(String value) {
    }
}
