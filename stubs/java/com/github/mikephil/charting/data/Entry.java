// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not served by Maven Central; only the members this app calls.
package com.github.mikephil.charting.data;

public class Entry {
    /**
     * Fixed once built; MPAndroidChart's Entry also has setX and setY.
     */
    private final float x, y;

    public Entry() { this(0f, 0f); }
    public Entry(float x, float y) { this.x = x; this.y = y; }

    public float getX() { return x; }
    public float getY() { return y; }
}
