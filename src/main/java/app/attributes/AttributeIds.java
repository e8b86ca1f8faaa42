/*
 * Holds two fixed integer arrays of attribute identifiers as shared public constants.
 */
package app.attributes;

public final class AttributeIds {
    public static final int[] pairIds = {2130969132, 2130969508};
    public static final int[] listIds = {16842931, 2130969145, 2130969146, 2130969147, 2130969195, 2130969205, 2130969206};
}
