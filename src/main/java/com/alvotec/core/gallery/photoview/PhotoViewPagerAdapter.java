/*
 * Supplies one PhotoViewChildFragment per page from a list of urls, passing on the sizes and the
 * click listener. When loopMode is positive it reports a large fixed page count, and getItem wraps
 * each page onto the list. Because of this, the listener always receives an index into urls.
 */
package com.alvotec.core.gallery.photoview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PhotoViewPagerAdapter extends FragmentStatePagerAdapter {

    public List<String> urls;
    public OnPhotoClickListener listener;
    public int imageWidth;
    public int imageHeight;

    public PhotoViewPagerAdapter(FragmentManager fm, List<String> urls,
                          int imageWidth, int imageHeight, OnPhotoClickListener listener) {
        this(fm, urls, imageWidth, imageHeight, 0, listener);
    }

    public int loopMode;
    public PhotoViewPagerAdapter(FragmentManager fm, List<String> urls,
            int imageWidth, int imageHeight,
            int loopMode, OnPhotoClickListener listener) {
        super(fm);
        this.urls = urls;
        this.listener = listener;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.loopMode = loopMode;
    }

    @Override
    public int getCount() {
        // In loop mode, with 3 urls, page 7 maps to 7 % 3 = 1. An empty list in loop mode makes
        // getItem divide by zero and throw ArithmeticException.
        if (loopMode <= 0) return urls.size();
        else return 100000;
    }

    @Override
    public Fragment getItem(int position) {
        int newPosition = position%urls.size();
        // The wrapped index is used both for the url and for the position the fragment later
        // reports.
        PhotoViewChildFragment fragment = PhotoViewChildFragment.newInstance(urls.get(newPosition), newPosition, imageWidth, imageHeight);
        fragment.setListener(listener);
        return fragment;
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }
}
