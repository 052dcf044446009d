package com.solnerex.baselibrary.widget.CityPick;

// One row of the province, city or district table: name, id and parent id (0 for provinces).
public class address {
    public String areaname;
    public int id;
    public int parentid;

    public address(String name, int id, int parentId) {
        this.areaname = name;
        this.id = id;
        this.parentid = parentId;
    }
}
