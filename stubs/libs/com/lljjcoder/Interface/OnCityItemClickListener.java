// Stand-in for the city picker's listener (com.lljjcoder), which no registry here serves:
// CityPickerView hands it the chosen province, city and district, or tells it the choice was cancelled.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {

    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
