// Stand-in for the city picker's district bean (com.lljjcoder), which no registry here serves:
// the name of the district chosen in CityPickerView.
package com.lljjcoder.bean;

public class DistrictBean {

    private String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
