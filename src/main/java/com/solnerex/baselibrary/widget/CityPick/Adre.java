package com.solnerex.baselibrary.widget.CityPick;

// Element type of CityPicker's unused mlist4 field.
public class Adre {
}
