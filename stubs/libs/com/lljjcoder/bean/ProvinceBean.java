// Stand-in for the city picker's province bean (com.lljjcoder), which no registry here serves:
// the name of the province chosen in CityPickerView.
package com.lljjcoder.bean;

public class ProvinceBean {

    private String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
