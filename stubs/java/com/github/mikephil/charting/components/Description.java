// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): not served by Maven Central; only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * Never drawn here, unlike MPAndroidChart's description.
 */
public class Description extends ComponentBase {}
