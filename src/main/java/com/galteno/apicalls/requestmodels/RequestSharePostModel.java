/*
 * Payload for sharing one post: a comment, the post id, a share-with-all flag and a list of
 * recipient user ids.
 */
package com.galteno.apicalls.requestmodels;

import java.util.List;

public class RequestSharePostModel {

    private String Comment;
    private int PostId;
    private boolean ShareWithAll;
    private List<Integer> UserIds;

    public String getComment() {
        return Comment;
    }

    public int getPostId() {
        return PostId;
    }

    public List<Integer> getUserIds() {
        return UserIds;
    }

    public boolean isShareWithAll() {
        return ShareWithAll;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setPostId(int postId) {
        PostId = postId;
    }

    public void setShareWithAll(boolean shareWithAll) {
        ShareWithAll = shareWithAll;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list show up
     * through getUserIds.
     */
    public void setUserIds(List<Integer> userIds) {
        UserIds = userIds;
    }
}
