/*
 * Stand-in for the WeChat SDK (old com.tencent.mm.sdk package): a picture file as the content of a
 * shared message.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {

    /** Path of the picture file on the device. */
    public String imagePath;
}
