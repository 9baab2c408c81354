/*
 * Reads the area data text from AreaParseUtils and gives it to a listener in one of two shapes.
 * queryAreas flattens the province, city and county tree into one code-to-label map, and
 * queryAreaList maps the top-level list onto Area objects with Gson. Both run synchronously on the
 * calling thread, and unlike the other models this class does not extend BaseModel. On a
 * JSONException the stack trace is printed and the listener is never called, so a caller waiting
 * on it gets no failInfo.
 */
package com.lanvodex.linshu.driver.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.Area;
import com.lanvodex.linshu.driver.utils.AreaParseUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaModel{

    public void queryAreas(final BaseModel.DataListener listener) {
        String areaData = AreaParseUtils.getOriginalAreaData(DriverApplication.getContext());
        try {
            // All three levels share one map, so a code that appears again later overwrites the
            // earlier label. For example, a county with the same code as a province would replace
            // that province's label.
            Map<String, String> areaMap = new HashMap<>();
            JSONObject jsonObject = new JSONObject(areaData);
            // 获取所有省级区域
            JSONArray dataJsonArray = jsonObject.getJSONArray("list");
            for (int i = 0; i < dataJsonArray.length(); i++) {
                JSONObject provinceObject = dataJsonArray.getJSONObject(i);
                // getString throws JSONException when code or label is missing, which ends the
                // whole parse and skips the listener.
                areaMap.put(provinceObject.getString("code"), provinceObject.getString("label"));

                // 获取所有市级区域
                if (provinceObject.has("children")) {
                    // children is optional at province and city level. The has() check guards it
                    // because getJSONArray throws JSONException on a missing key.
                    JSONArray cityJsonArray = provinceObject.getJSONArray("children");
                    for (int j = 0; j < cityJsonArray.length(); j++) {
                        JSONObject cityObject = cityJsonArray.getJSONObject(j);
                        areaMap.put(cityObject.getString("code"), cityObject.getString("label"));

                        // 获取所有县级区域
                        if (cityObject.has("children")) {
                            JSONArray countyJsonArray = cityObject.getJSONArray("children");
                            for (int k = 0; k < countyJsonArray.length(); k++) {
                                JSONObject countyObject = countyJsonArray.getJSONObject(k);
                                areaMap.put(countyObject.getString("code"), countyObject.getString("label"));
                            }
                        }
                    }
                }
            }
            listener.successInfo(areaMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void queryAreaList(final BaseModel.DataListener listener){
        String areaData = AreaParseUtils.getOriginalAreaData(DriverApplication.getContext());
        try {
            JSONObject jsonObject = new JSONObject(areaData);
            // 获取所有省级区域
            JSONArray areaJson = jsonObject.getJSONArray("list");
            Gson gson = new Gson();
            // The TypeToken keeps the generic List<Area> type, so Gson builds Area elements
            // instead of generic maps. The nested array is turned back into text with toString
            // first because Gson parses from a string here.
            List<Area> areaList = gson.fromJson(areaJson.toString(), new TypeToken<List<Area>>() {}.getType());
            listener.successInfo(areaList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
