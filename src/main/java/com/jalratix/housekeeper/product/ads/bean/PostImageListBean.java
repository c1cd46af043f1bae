/*
 * Wraps a response whose JSON key Records holds the image list, which Gson reads into
 * postImageListList; the list is null when that key is absent.
 */
package com.jalratix.housekeeper.product.ads.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostImageListBean extends ADSBean {

    @SerializedName("Records")
    private List<PostImageList> postImageListList;

    public List<PostImageList> getPostImageListList() {
        return postImageListList;
    }

    public void setPostImageListList(List<PostImageList> postImageListList) {
        this.postImageListList = postImageListList;
    }
}
