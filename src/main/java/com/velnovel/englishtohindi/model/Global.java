/*
 * Holds shared static strings: a server base URL, request keys and event names for fetching app
 * lists, a success status value, and JSON tag names for app link, title, image and description.
 */
package com.velnovel.englishtohindi.model;

public class Global {

    /**
     * These fields are public, static and not final, so any class can reassign them at runtime.
     */
    public static String Base_url = "http://appserver.example/Voting/public/index";
    public static String eventName = "eventName";
    public static String eventAccType = "acc_type";
    public static String eventLimit = "limit";
    public static String eventgetMoreAppList_cat = "getAppsByCat";
    public static String eventgetMoreAppList = "getMoreApplicationList";
    public static String status = "status";
    public static String statusvalsuccess = "Success";
    public static String Tag_App_link = "app_link";
    public static String Tag_App_title = "app_name";
    public static String Tag_App_image = "img_link";
    public static String Tag_App_description = "app_desc";
}
