/*
 * Stand-in for the WeChat SDK (old com.tencent.mm.sdk package): a shared message, a title and a
 * description around one media object (a web page, an image ...).
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    /** A kind of content a message can carry. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    /** The small picture shown with the message (JPEG/PNG bytes). */
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
