/*
 * Stores download records in the same SharedPreferences file and key that DownLoadingHistoryUtil
 * uses, as Gson JSON of a list of DownloadingModule. Each module groups one videoId with a list of
 * downloading DownModule entries and a list of finished ones. saveSearchHistory and
 * getDoadingHistory file a new item under the module with a matching videoId, or create that
 * module; getSaveLoadingHistory later moves an entry from downloading to finished. The read
 * methods flatten these per-module lists into one DownModule list. Most methods decode the whole
 * list and commit it back when they change or rewrite it, while cleanDownBeanHistory reads the
 * same JSON as DownLoaingBean objects instead.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobile.ftfx_xatrjych.data.bean.Down;
import com.mobile.ftfx_xatrjych.data.bean.DownLoaingBean;
import com.mobile.ftfx_xatrjych.data.bean.DownModule;
import com.mobile.ftfx_xatrjych.data.bean.DownloadingModule;

import java.util.ArrayList;
import java.util.List;

public class DownLoadingUtil {

    //获取保存的搜索历史
    public static List<DownloadingModule> getSearchHistory(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_NewUserModel_List", Context.MODE_PRIVATE);
        String listJson = sharedPreferences.getString("KEY_NewUserModel_LIST_DATA", "");
        List<DownloadingModule>   list = new ArrayList();
        if (!"".equals(listJson)) {
            Gson gson = new Gson();
            list = gson.fromJson(listJson, new TypeToken<List< DownloadingModule>>() {}.getType());
        }

        // Drops modules whose finished list is empty; i-- after a removal keeps the next module
        // from being skipped. With [A (no finished), B], A is removed at i=0, i goes to -1 and
        // then 0, and B is checked. The filtered list is only returned, not saved.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getListDownFinish().size() <= 0) {
                list.remove(i);
                i--;
            }
        }

        return list;
    }


    public static List<DownModule> getDoadingHistoryV1(Context context){

        List<DownModule> list1 = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_NewUserModel_List", Context.MODE_PRIVATE);
        String listJson = sharedPreferences.getString("KEY_NewUserModel_LIST_DATA", "");
        List<DownloadingModule>   list = new ArrayList();
        if (!"".equals(listJson)) {
            Gson gson = new Gson();
            list = gson.fromJson(listJson, new TypeToken<List< DownloadingModule>>() {}.getType());
        }
        // Each module contributes its finished entries first and then its downloading ones, so the
        // result is grouped per video in stored order.
        for (DownloadingModule downloadingModule:list) {
            list1.addAll(downloadingModule.getListDownFinish());
            list1.addAll(downloadingModule.getListDownLoading());
        }

        return  list1;
    }

    /**
     * Marks a download done: a downloading entry whose play_url equals the task's URL is moved
     * into that module's finished list. When play_url is given, it first replaces the play_url on
     * both the module and the entry.
     */
    public static void getSaveLoadingHistory(Context context, M3U8Task item, String play_url) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_NewUserModel_List", Context.MODE_PRIVATE);
        String listJson = sharedPreferences.getString("KEY_NewUserModel_LIST_DATA", "");
        List<DownloadingModule>  list =  new ArrayList();
        if (!"".equals(listJson)) {
            Gson gson = new Gson();
            list = gson.fromJson(listJson, new TypeToken<List< DownloadingModule>>() {}.getType());
        }
        for (DownloadingModule module:list) {
        // break leaves only this inner loop, so every module is searched and each can move at most
        // one entry.
        for (int finish=0;finish<module.getListDownLoading().size();finish++){
            if (module.getListDownLoading().get(finish).getPlay_url().equals(item.getUrl())){

                // A null or empty play_url keeps the stored URL unchanged.
                if (!TextUtils.isEmpty(play_url)){
                    module.setPlay_url(play_url);
                    module.getListDownLoading().get(finish).setPlay_url(play_url);
                }

                // The entry is added to finished before it is taken out of downloading.
                // remove(Object) drops the first equal element, and the break right after it means
                // the shifted indices are never read.
                module.getListDownFinish().add(module.getListDownLoading().get(finish));
                module.getListDownLoading().remove(module.getListDownLoading().get(finish));
                break;
            }
        }
        }
        Log.e("onDownloadSuccess",list.toString());
        Gson gson = new Gson();
        String DownListJson = gson.toJson(list);
        //保存数据
        SharedPreferences.Editor editor1 = sharedPreferences.edit();
        editor1.putString("KEY_NewUserModel_LIST_DATA",  DownListJson);
        editor1.commit();
    }

    /**
     * Adds item to its video's downloading list, saves, and returns that video's downloading
     * entries, the new one included.
     */
    public static List<DownModule> getDoadingHistory(Context context,final DownModule item) {
        List<DownModule> list1 = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_NewUserModel_List", Context.MODE_PRIVATE);
        String listJson = sharedPreferences.getString("KEY_NewUserModel_LIST_DATA", "");
        List<DownloadingModule>  list =  new ArrayList();
        if (!"".equals(listJson)) {
            Gson gson = new Gson();
            list = gson.fromJson(listJson, new TypeToken<List< DownloadingModule>>() {}.getType());
        }
        boolean isVideId=false;
        // The labelled block lets break newfor leave the loop after the first module with the same
        // videoId; isVideId records whether one was found.
        newfor:
        {
            for (DownloadingModule module : list) {
                if (module.getVideoId() == item.getVideoId()) {
                    isVideId = true;
                    module.getListDownLoading().add(item);
                    list1.addAll(module.getListDownLoading());
                    break newfor;
                }
            }
        }

        // No module exists for this videoId yet, so one is built from the item's videoId, image
        // and title, with the item as its first downloading entry.
        if (!isVideId) {
            DownloadingModule module = new DownloadingModule();
            module.setVideoId(item.getVideoId());
            module.setImg(item.getImg());
            module.setVideoTitle(item.getVideoTitle());
            module.getListDownLoading().add(item);
            list.add(module);
            list1.addAll(module.getListDownLoading());
        }
        // Saved on both paths, since the item was added to a module in either case.
        Gson gson = new Gson();
        String DownListJson = gson.toJson(list);
        //保存数据
        SharedPreferences.Editor editor1 = sharedPreferences.edit();
        editor1.putString("KEY_NewUserModel_LIST_DATA",  DownListJson);
        editor1.commit();
        return  list1; }

    public static List<DownModule> getDoadingFinishHistory(Context context) {
        List<DownModule> list1 = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_NewUserModel_List", Context.MODE_PRIVATE);
        String listJson = sharedPreferences.getString("KEY_NewUserModel_LIST_DATA", "");
        List<DownloadingModule>   list = new ArrayList();
        if (!"".equals(listJson)) {
            Gson gson = new Gson();
            list = gson.fromJson(listJson, new TypeToken<List< DownloadingModule>>() {}.getType());
        }
        // Collects the finished entries of every module.
        for (DownloadingModule module : list) {
            list1.addAll(module.getListDownFinish());

        }
        // The list is not modified in this method; it is re-serialized and committed back as it
        // was read.
        Gson gson = new Gson();
        String DownListJson = gson.toJson(list);
        //保存数据
        SharedPreferences.Editor editor1 = sharedPreferences.edit();
        editor1.putString("KEY_NewUserModel_LIST_DATA",  DownListJson);
        editor1.commit();
        return list1; }

    public static List<DownModule> getDoadingAllHistory(Context context) {
        List<DownModule> list1 = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_NewUserModel_List", Context.MODE_PRIVATE);
        String listJson = sharedPreferences.getString("KEY_NewUserModel_LIST_DATA", "");
        List<DownloadingModule>  list =  new ArrayList();
        if (!"".equals(listJson)) {
            Gson gson = new Gson();
            list = gson.fromJson(listJson, new TypeToken<List< DownloadingModule>>() {}.getType());
        }
        // Collects the downloading entries of every module, then writes the list back unmodified,
        // like getDoadingFinishHistory.
        for (DownloadingModule module : list) {
            list1.addAll(module.getListDownLoading());

        }
        Gson gson = new Gson();
        String DownListJson = gson.toJson(list);
        //保存数据
        SharedPreferences.Editor editor1 = sharedPreferences.edit();
        editor1.putString("KEY_NewUserModel_LIST_DATA",  DownListJson);
        editor1.commit();
        return list1; }
    public static List<DownModule> getDoadingAllHistory(Context context,long videoId) {
        List<DownModule> list1 = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_NewUserModel_List", Context.MODE_PRIVATE);
        String listJson = sharedPreferences.getString("KEY_NewUserModel_LIST_DATA", "");
        List<DownloadingModule>   list = new ArrayList();
        if (!"".equals(listJson)) {
            Gson gson = new Gson();
            list = gson.fromJson(listJson, new TypeToken<List< DownloadingModule>>() {}.getType());
        }
        // Returns the finished entries of the first module whose videoId equals videoId, or an
        // empty list if none matches; nothing is written back.
        for (DownloadingModule module : list) {
            if (module.getVideoId()==videoId){
                list1.addAll(module.getListDownFinish());
                break;
            }
        }


        return list1; }

//获取保存的搜索历史
public static List<DownloadingModule> getvideoIdHistory(Context context){
    SharedPreferences sharedPreferences = context.getSharedPreferences("SP_NewUserModel_List", Context.MODE_PRIVATE);
    String listJson = sharedPreferences.getString("KEY_NewUserModel_LIST_DATA","");
    List<DownloadingModule> list = new ArrayList();
    if( !"".equals(listJson) ){
        Gson gson = new Gson();
        list = gson.fromJson(listJson, new TypeToken<List<DownloadingModule>>() {}.getType());
    }
    return  list;
}

    //添加一个搜索内容,在原来的集合中添加后，全部存贮进去
    public static void saveSearchHistory(Context context, final DownModule  item){
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_NewUserModel_List", Context.MODE_PRIVATE);
        String listJson = sharedPreferences.getString("KEY_NewUserModel_LIST_DATA","");
        List<DownloadingModule>  list = new ArrayList();
        if( !"".equals(listJson) ){
            Gson gson = new Gson();
            list = gson.fromJson(listJson, new TypeToken<List<DownloadingModule>>() {}.getType());
        }
        boolean isVideId=false;
        // Same filing rule as getDoadingHistory: append to the first module with an equal videoId,
        // otherwise create a module from the item. Nothing is returned.
        for (DownloadingModule module:list)
        {
            if (module.getVideoId()==  item.getVideoId()){
                module.getListDownLoading().add(item);
                isVideId=true;
                break;
            }
        }


        if (!isVideId){
            DownloadingModule module = new DownloadingModule();
            module.setVideoId(item.getVideoId());
            module.setImg(item.getImg());
            module.setVideoTitle(item.getVideoTitle());
            module.getListDownLoading().add(item);
            list.add(module);
        }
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
        // Replaces only the ACache SearchHistory entry; the preference list is untouched.
        clearHistory(context);
        ACache.get(context.getFilesDir()).put("SearchHistory", new JsonSerializerUtil().serialize(DownLoaingBean));
    }
    /**
     * 删除一个搜索记录 cleanDownBeanHistory
     */
    public static void cleanDownBeanHistory(Context context,  DownModule item) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_NewUserModel_List", Context.MODE_PRIVATE);
        String listJson = sharedPreferences.getString("KEY_NewUserModel_LIST_DATA","");
        List<DownLoaingBean>  list = new ArrayList();
        if( !"".equals(listJson) ){
            Gson gson = new Gson();
            // The stored JSON is decoded as DownLoaingBean here, and the videoId and the finished
            // and downloading lists are read through that type.
            list = gson.fromJson(listJson, new TypeToken<List<DownLoaingBean>>() {}.getType());
        }
        int i =0;

        for ( i =0;i<list.size();i++){
            DownLoaingBean bean = list.get(i);
            // Only the first bean with a matching videoId is edited, because of the break below.
            if ( bean.getVideoId() == item.getVideoId()  ){
                for ( int finish=0;finish<bean.getListDownFinish().size();finish++){
                    Down down = bean.getListDownFinish().get(finish);
                    // Removes every entry whose play_url equals the item's; finish-- after each
                    // removal re-checks the index that the next entry shifted into. A null stored
                    // play_url throws NullPointerException.
                    if ( down.getPlay_url().equals(item.getPlay_url())  )
                        {
                            bean.getListDownFinish().remove(down);
                            finish--;
                        }

                }
                for ( int loading=0;loading<bean.getListDownLoading().size();loading++){
                    Down down = bean.getListDownLoading().get(loading);
                    // Same removal for the downloading list, with loading-- for the same reason.
                    if ( down.getPlay_url().equals(item.getPlay_url())  )
                    {
                        bean.getListDownLoading().remove( down);
                        loading--;
                    }

                }
                break;
            }
        }
        // Saved even when nothing matched, re-serializing the list through DownLoaingBean.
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
        // The empty string makes every reader in this class return an empty list.
        editor1.putString("KEY_NewUserModel_LIST_DATA","");
        editor1.commit();

    }

    /**
     * 删除所有搜索记录
     */
    public static void clearHistory(Context context) {
        // Clears only the ACache entry, not the preference list.
        ACache.get(context.getFilesDir()).remove("SearchHistory");
    }


}
