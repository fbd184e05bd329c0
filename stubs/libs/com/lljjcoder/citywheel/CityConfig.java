// Stand-in for the city picker's configuration (com.lljjcoder.citywheel), which no registry here serves:
// holds the context, the dialog title and the province/city/district chosen at first. The wheel's
// looks (colours, text size, visible items, cyclic wheels, padding, background) are taken by the
// Builder and not used: CityPickerView shows plain list dialogs instead of wheels.
package com.lljjcoder.citywheel;

import android.content.Context;

public class CityConfig {

    public enum CityInfoType {
        BASE
    }

    public enum WheelType {
        PRO_CITY_DIS
    }

    final Context context;
    final String title;
    final String defaultProvince;
    final String defaultCity;
    final String defaultDistrict;

    private CityConfig(Builder builder) {
        context = builder.context;
        title = builder.title;
        defaultProvince = builder.province;
        defaultCity = builder.city;
        defaultDistrict = builder.district;
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String province;
        private String city;
        private String district;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            return this;
        }

        public Builder textSize(int textSize) {
            return this;
        }

        public Builder titleTextColor(String color) {
            return this;
        }

        public Builder textColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder showBackground(boolean showBackground) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public Builder setCityInfoType(CityInfoType type) {
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
