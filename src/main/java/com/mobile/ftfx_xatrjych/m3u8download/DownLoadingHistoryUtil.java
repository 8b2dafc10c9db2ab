/*
 * Keeps a list of DownLoaingBean records as one Gson JSON string in the private SharedPreferences
 * file SP_NewUserModel_List under KEY_NewUserModel_LIST_DATA. The preference-based methods each
 * read the whole list, edit it in memory and write it back with a blocking commit. An empty stored
 * string means no records: the read paths turn it into an empty list, and cleanDownAll leaves it
 * behind. A second copy lives in the ACache entry SearchHistory under the app files directory;
 * saveSearchAllHistory and saveSearchHistoryV1 remove that entry before putting the new value.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobile.ftfx_xatrjych.data.bean.DownLoaingBean;

import java.util.ArrayList;
import java.util.List;

public class DownLoadingHistoryUtil {

    //获取保存的搜索历史
    public static List<DownLoaingBean> getSearchHistory(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_NewUserModel_List", Context.MODE_PRIVATE);
        String listJson = sharedPreferences.getString("KEY_NewUserModel_LIST_DATA","");
        List<DownLoaingBean> list = new ArrayList();
        // The empty string is the getString default, so a missing key and a cleared list both give
        // an empty ArrayList without calling Gson.
        if( !"".equals(listJson) ){
            Gson gson = new Gson();
            list = gson.fromJson(listJson, new TypeToken<List<DownLoaingBean>>() {}.getType());
        }
        return  list;
    }

    //添加一个搜索内容,在原来的集合中添加后，全部存贮进去
    public static void saveSearchHistory(Context context, DownLoaingBean  DownLoaingBean ){
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_NewUserModel_List", Context.MODE_PRIVATE);
        String listJson = sharedPreferences.getString("KEY_NewUserModel_LIST_DATA","");
        List<DownLoaingBean>  list = new ArrayList();
        if( !"".equals(listJson) ){
            Gson gson = new Gson();
            list = gson.fromJson(listJson, new TypeToken<List<DownLoaingBean>>() {}.getType());
        }
        // Appends without checking for duplicates, so saving the same bean twice stores it twice.
        list.add( DownLoaingBean);
        Gson gson = new Gson();
        String DownListJson = gson.toJson(list);
        //保存数据
        SharedPreferences.Editor editor1 = sharedPreferences.edit();
        editor1.putString("KEY_NewUserModel_LIST_DATA",  DownListJson);
        editor1.commit();
    }




    /**
     * 保存一个搜索列表
     */
    public static void saveSearchAllHistory(Context context, List<DownLoaingBean>  DownLoaingBean) {
        clearHistory(context);
        // Only the ACache copy is replaced; the SharedPreferences list is left as it is.
        ACache.get(context.getFilesDir()).put("SearchHistory", new JsonSerializerUtil().serialize(DownLoaingBean));
    }


    /**
     * 保存一个搜索记录
     */
    public static void saveSearchHistoryV1(Context context, DownLoaingBean  DownLoaingBean) {
        List<DownLoaingBean> SearchList = getSearchHistory(context);
        if (SearchList == null) {
            SearchList = new ArrayList<>();
        }
        // Membership is decided by DownLoaingBean.equals. A bean not yet present is appended; one
        // already present is removed instead of added again.
        if (!SearchList.contains( DownLoaingBean)) {
            SearchList.add( DownLoaingBean);
        } else {
            int i = -1;
            // The loop runs to the end, so i ends on the last equal position; with matches at 1
            // and 3, index 3 is removed.
            for (int j = 0; j < SearchList.size(); j++) {
                if ( DownLoaingBean.equals(SearchList.get(j))) {
                    i = j;
                }
            }
            if (i != -1) {
                SearchList.remove(i);
            }
        }
        // Both stores get the same resulting list: the ACache entry is cleared and rewritten, then
        // the preference JSON is overwritten.
        clearHistory(context);
        ACache.get(context.getFilesDir()).put("SearchHistory", new JsonSerializerUtil().serialize(SearchList));
        SharedPreferences.Editor editor1 = context.getSharedPreferences("SP_NewUserModel_List", Context.MODE_PRIVATE).edit();
        editor1.putString("KEY_NewUserModel_LIST_DATA", new Gson().toJson(SearchList));
        editor1.commit();
    }


    /**
     * 删除一个搜索记录
     */
    public static void cleanDownBeanHistory(Context context, DownLoaingBean  DownLoaingBean) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_NewUserModel_List", Context.MODE_PRIVATE);
        String listJson = sharedPreferences.getString("KEY_NewUserModel_LIST_DATA","");
        List<DownLoaingBean> list = new ArrayList();
        if( !"".equals(listJson) ){
            Gson gson = new Gson();
            list = gson.fromJson(listJson, new TypeToken<List<DownLoaingBean>>() {}.getType());
        }
        int i =0;

        for ( i =0;i<list.size();i++){

            // Matches by play_url only; a stored bean with a null play_url throws
            // NullPointerException here.
            if ( list.get(i).getPlay_url().equals( DownLoaingBean.getPlay_url()) ){
                list.remove(i);
                // Only the first match is removed, and leaving right after remove means the
                // shifted indices are never read.
                break;
            }
        }
        Gson gson = new Gson();
        String DownListJson = gson.toJson(list);
        //保存数据
        SharedPreferences.Editor editor1 = sharedPreferences.edit();
        editor1.putString("KEY_NewUserModel_LIST_DATA",  DownListJson);
        editor1.commit();

    }

    /**
     * 删除所有搜索记录
     */
    public static void cleanDownAll(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_NewUserModel_List", Context.MODE_PRIVATE);
        String  DownListJson= sharedPreferences.getString("KEY_NewUserModel_LIST_DATA","");
        Gson gson = new Gson();
        //保存数据
        SharedPreferences.Editor editor1 = sharedPreferences.edit();
        // Writes the empty string rather than removing the key, which the read methods already
        // treat as an empty list.
        editor1.putString("KEY_NewUserModel_LIST_DATA","");
        editor1.commit();

    }

    /**
     * 删除所有搜索记录
     */
    public static void clearHistory(Context context) {
        // Touches only the ACache entry, not the preference list.
        ACache.get(context.getFilesDir()).remove("SearchHistory");
    }


}
