package com.galteno.apicalls.responsemodels;

/**
 * Reply to Chat/GetChatThreads. Nothing in it is read.
 */
public class ChatThreadsModel {
}
