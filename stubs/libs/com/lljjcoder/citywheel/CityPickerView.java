// Stand-in for the city picker (com.lljjcoder.citywheel.CityPickerView), which no registry here serves:
// instead of three wheels it shows three list dialogs in turn (android.app.AlertDialog with single-choice
// items): province, then a city of it, then a district of that city, each with the config's default
// checked. The last choice goes to OnCityItemClickListener.onSelected(province, city, district);
// "取消" or back goes to onCancel(). The places come from the small table DATA below.
package com.lljjcoder.citywheel;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    // "province|city|district", in the order the dialogs list them
    private static final String[] DATA = {
            "浙江省|杭州市|拱墅区",
            "浙江省|杭州市|西湖区",
            "浙江省|宁波市|海曙区",
            "浙江省|宁波市|江北区",
            "江苏省|南京市|玄武区",
            "江苏省|南京市|鼓楼区",
            "江苏省|苏州市|姑苏区",
            "江苏省|苏州市|吴中区",
            "广东省|广州市|天河区",
            "广东省|广州市|越秀区",
            "广东省|深圳市|福田区",
            "广东省|深圳市|南山区",
            "山东省|济南市|历下区",
            "山东省|济南市|市中区",
            "山东省|青岛市|市南区",
            "山东省|青岛市|市北区",
            "四川省|成都市|锦江区",
            "四川省|成都市|武侯区",
            "四川省|绵阳市|涪城区",
            "四川省|绵阳市|游仙区",
    };

    private final CityConfig config;
    private OnCityItemClickListener listener;

    public CityPickerView(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final List<String> provinces = names(0, null, null);
        showStep(config.title, provinces, config.defaultProvince, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showCities(provinces.get(which));
            }
        });
    }

    private void showCities(final String province) {
        final List<String> cities = names(1, province, null);
        showStep(config.title + "：" + province, cities, config.defaultCity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showDistricts(province, cities.get(which));
            }
        });
    }

    private void showDistricts(final String province, final String city) {
        final List<String> districts = names(2, province, city);
        showStep(config.title + "：" + province + " " + city, districts, config.defaultDistrict, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(new ProvinceBean(province), new CityBean(city), new DistrictBean(districts.get(which)));
                }
            }
        });
    }

    private void showStep(String title, List<String> items, String defaultName, DialogInterface.OnClickListener onChoice) {
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            if (defaultName != null && items.get(i).startsWith(defaultName)) {
                checked = i;
                break;
            }
        }
        new AlertDialog.Builder(config.context)
                .setTitle(title)
                .setSingleChoiceItems(items.toArray(new String[0]), checked, onChoice)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelled();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelled();
                    }
                })
                .show();
    }

    private void cancelled() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    // the distinct names at one level (0 province, 1 city, 2 district) under the given province and city
    private static List<String> names(int level, String province, String city) {
        List<String> names = new ArrayList<>();
        for (String line : DATA) {
            String[] parts = line.split("\\|");
            if ((province == null || parts[0].equals(province)) && (city == null || parts[1].equals(city))
                    && !names.contains(parts[level])) {
                names.add(parts[level]);
            }
        }
        return names;
    }
}
