/*
 * Wraps one list of WallpaperItem, returned by getList without copying.
 */
package com.torrilio.wallpaper.bean;

import java.util.List;

public class NewWallpaperBean {
    private List<WallpaperItem> list;

    public List<WallpaperItem> getList() {
        return list;
    }
}
