/*
 * Multi-type list entry: getItemType tells the adapter which row layout to use, 0 from the no-arg
 * constructor or the value passed to the other constructor.
 */
package com.torrilio.wallpaper.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One wallpaper of a list, or (item type 1) a native ad slot between them.
 */
public class WallpaperItem implements MultiItemEntity {
    private int itemType;
    /**
     * Transient, so Java serialization and serializers that honour the keyword skip the ad object;
     * it is only ever set through setExpressAd.
     */
    private transient TTNativeExpressAd expressAd;
    private String id;
    private String name;
    private String url;
    private int type;

    public WallpaperItem() {
    }

    public WallpaperItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setExpressAd(TTNativeExpressAd expressAd) {
        this.expressAd = expressAd;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
