/*
 * Shows one page of a photo viewer. newInstance stores the url, position and sizes in the
 * arguments, and onCreateView reads them back. It then loads the url into a PhotoView with Glide,
 * capped to the screen size, and hides the progress bar on either outcome. Taps report the stored
 * position to a listener. The listener lives only in a field, so it must be set with setListener,
 * and a fragment the system recreates from its arguments has none. onDestroyView detaches the
 * drawable's callback.
 */
package com.alvotec.core.gallery.photoview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import app.context.ResIds;
import app.context.StringRes2;
import com.selvabex.huileya.R;

import app.device.DisplayUtils;
import app.context.toast.ToastUtil;

public class PhotoViewChildFragment extends Fragment {

    public static PhotoViewChildFragment newInstance(String url, int position, int imageWidth, int imageHeight) {
        PhotoViewChildFragment fragment = new PhotoViewChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_URL", url);
        bundle.putInt("PARAM_POSITION", position);
        bundle.putInt("PARAM_POSITION", position);
        bundle.putInt("PARAM_IMAGE_WIDTH", imageWidth);
        bundle.putInt("PARAM_IMAGE_HEIGHT", imageHeight);
        fragment.setArguments(bundle);
        return fragment;
    }

    public PhotoView photoView;
    public int position;

    public PhotoViewPagerAdapter.OnPhotoClickListener listener;

    public void setListener(PhotoViewPagerAdapter.OnPhotoClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getArguments is only non-null when the fragment was built through newInstance or given
        // arguments some other way.
        String url = (String) getArguments().get("PARAM_URL");
        position = getArguments().getInt("PARAM_POSITION");
        int imageWidth = getArguments().getInt("PARAM_IMAGE_WIDTH");
        int imageHeight = getArguments().getInt("PARAM_IMAGE_HEIGHT");
        View view = inflater.inflate(ResIds.image_viewer_item, container, false);
        photoView = view.findViewById(R.id.photoView);
        final ProgressBar progressBar = view.findViewById(R.id.progressBar);
        int width = DisplayUtils.INSTANCE.getScreenWidth(getContext());
        int height = DisplayUtils.INSTANCE.getScreenHeight(getContext());
        // Each side is limited to 3379 pixels, so on a 1440 by 3500 screen the request becomes
        // 1440 by 3379.
        width = Math.min(width, 3379);
        height = Math.min(height, 3379);
        // Binding the request to photoView ties the load to that view's lifecycle. overrideOf
        // makes Glide decode at the capped size rather than the source size.
        Glide.with(photoView)
          .load(url)
          .apply(RequestOptions.overrideOf(width, height).placeholder(R.color.transparent))
          .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        ToastUtil.show(StringRes2.load_image_failed, Toast.LENGTH_SHORT);
                        // Returning false leaves Glide's normal failure handling to run after the
                        // toast.
                        return false;
                    }

                    @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
              progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on to place the drawable into photoView.
                        return false;
                    }
                })
          .into(photoView);
        // PhotoView reports taps on the image through its view tap listener, while the plain click
        // listener covers clicks on the view. Both paths send the same position.
        photoView.setOnViewTapListener((view1, x, y) -> {
            if(listener!=null) {
                listener.onPhotoClick(position);
            }
        });
        photoView.setOnClickListener(view2 -> {
            if(listener!=null) {
                listener.onPhotoClick(position);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the callback stops the drawable from keeping a reference back to the destroyed
        // view. This assumes onCreateView ran and set photoView.
        final Drawable drawable = photoView.getDrawable();
        if(drawable != null) {
            drawable.setCallback(null);
        }
    }
}
