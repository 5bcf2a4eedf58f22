/*
 * Callbacks through which ChatPresenter updates the chat screen; the presenter also calls
 * showLoading, hideLoading and showError with a Throwable, which this interface inherits through
 * LoginView.
 */
package com.galteno.ui.chat;

import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.chat.realmdb.models.GroupChatHistory;
import com.galteno.chat.realmdb.models.SingleChatHistory;
import com.galteno.mvp.LoginView;

import java.util.List;

public interface ChatView extends LoginView {

    void showChatHistory(List<SingleChatHistory> singleChatHistory);

    void showGroupChatHistory(List<GroupChatHistory> groupChatHistoryList);

    void playVideo(String videoFilePath);

    void showBlavatarPreview(ResponseGetBlavatarPreview responseGetBlavatarPreview);

    void clearInput();

    void onMessageSent();

    void showSendResult(boolean success);

    /**
     * mediaType is the upload's code: 0 is photo, 1 is video and any other value is audio.
     */
    void showUploadedAttachment(String uploadedImage, int mediaType);

    void onFfmpegFailed();

    void onFfmpegLoaded();

    void showError(String message);

    /**
     * Decides in loadBlabVideo between clearing the input and showing loading.
     */
    boolean isActivityActive();

    void onPermissionsGranted();

}
