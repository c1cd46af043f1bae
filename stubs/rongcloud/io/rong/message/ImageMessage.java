/*
 * Stand-in for RongCloud IM (io.rong.message.ImageMessage): an image message content, object name
 * "RC:ImgMsg". There is no server to upload the image to, so its remote URI is its local one.
 */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.RongIMClient;

public class ImageMessage extends RongIMClient.MessageContent {

    private final Uri remoteUri;

    private ImageMessage(Uri localUri) {
        super("RC:ImgMsg");
        // RongCloud keeps the remote URI null until the upload ends; this stub sets it at once.
        this.remoteUri = localUri;
    }

    /**
     * Nothing reads the thumbnail back, so only the local image is kept.
     */
    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        return new ImageMessage(localUri);
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }
}
