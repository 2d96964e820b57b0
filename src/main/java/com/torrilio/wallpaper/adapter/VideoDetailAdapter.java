package com.torrilio.wallpaper.adapter;

/**
 * The video pager's pages: the same numbered, coloured page per url as ImageDetailAdapter; nothing
 * is played or loaded.
 */
public class VideoDetailAdapter extends ImageDetailAdapter {
}
