/*
 * Holds a post id and a PostType for a social share, with a plain getter and setter for each.
 */
package com.galteno.apicalls.requestmodels;

public class SocialShareModel {

    private int postId;
    private PostType postType;

    public int getPostId() {
        return postId;
    }

    public PostType getPostType() {
        return postType;
    }

    public void setPostId(int PostId) {
        this.postId = PostId;
    }

    public void setPostType(PostType PostType) {
        this.postType = PostType;
    }

    /**
     * A private empty nested class, so code outside SocialShareModel cannot create one to pass to
     * setPostType.
     */
    private static class PostType {}

}
