/*
 * Base type that supplies the shared _id string to its subclasses.
 */
package com.zentelor.stylist.beam;

public class BaseBeam {
    public String _id;
}
