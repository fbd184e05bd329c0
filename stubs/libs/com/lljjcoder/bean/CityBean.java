// Stand-in for the city picker's city bean (com.lljjcoder), which no registry here serves:
// the name of the city chosen in CityPickerView.
package com.lljjcoder.bean;

public class CityBean {

    private String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
