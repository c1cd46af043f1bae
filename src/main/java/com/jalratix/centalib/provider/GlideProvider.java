package com.jalratix.centalib.provider;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * Glide helper: builds the app's default image request (centre crop with cross fade, loaded from
 * a URL string) and loads images with respect to the "images on Wi-Fi only" switch.
 */
public final class GlideProvider {

    private GlideProvider() {
    }

    /**
     * Request builder bound to the activity's lifecycle.
     */
    public static DrawableRequestBuilder<String> init(Activity activity) {
        // The builder takes a String model, so it loads URL or path strings. Its loads follow the
        // activity's lifecycle.
        return Glide.with(activity)
                .fromString()
                .centerCrop()
                .crossFade();
    }

    /**
     * Request builder bound to the fragment's lifecycle.
     */
    public static DrawableRequestBuilder<String> init(Fragment fragment) {
        return Glide.with(fragment)
                .fromString()
                .centerCrop()
                .crossFade();
    }

    /**
     * Loads the model into the view with the given placeholder and error images. While the Wi-Fi
     * switch is on and the device is not on Wi-Fi, nothing is downloaded: the request is made
     * without a model, so the view shows the error image.
     */
    public static <T> void loadWithWifi(DrawableRequestBuilder<T> builder, ImageView imageView, T model,
                                        int placeholderResId, int errorResId) {
        // Placeholder and error are set before the model, so the branch that skips loading still
        // shows errorResId.
        builder.placeholder(placeholderResId).error(errorResId);
        // This reads NetWorkProvider's state at call time. netWorkType stays "" until the first
        // connectivity broadcast. With the switch on, nothing downloads before that broadcast or
        // while there is no network.
        if (NetWorkProvider.wifiSwicth && !"wifi".equals(NetWorkProvider.netWorkType)) {
            builder.load(null).into(imageView);
        } else {
            builder.load(model).into(imageView);
        }
    }
}
