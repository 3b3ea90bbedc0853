/*
 * Immutable tag value whose fractional position survives scaling: x of 0.5 on a 600-pixel-wide
 * photo is 300 pixels.
 */
package com.zentelor.picker;

/**
 * A tag on the photo: its position as fractions of the photo's width and height, and its text.
 */
public class TagBeam {
    public final float x;
    public final float y;
    public final String text;

    public TagBeam(float x, float y, String text) {
        this.x = x;
        this.y = y;
        this.text = text;
    }
}
