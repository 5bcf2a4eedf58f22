package com.galteno.chat.realmdb;

import static org.junit.Assert.assertEquals;

import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.chat.realmdb.models.ChatUser;
import com.galteno.chat.realmdb.models.SingleChatHistory;
import com.galteno.sticker.models.db.StickerCategory;
import com.galteno.sticker.models.db.StickerRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's store (ChatRealmManager's Realm, on the stand-in of stubs/realm): bought stickers saved
 * and found through StickerRepository, newest first, and cleared with the app's data; a chat message
 * whose write fails leaves the chat as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRealmManagerTest {

    @Test
    public void boughtStickersAreFoundNewestFirstAndDeletedWithTheAppData() {
        ChatRealmManager store = ChatRealmManager.getInstance(RuntimeEnvironment.getApplication());
        StickerRepository stickers = StickerRepository.getInstance();
        stickers.init();
        stickers.saveStickerPurchaseItem(item(7, 3, "Cats"));
        stickers.saveStickerPurchaseItem(item(9, 4, "Hearts"));
        // Of a type and package already stored: a sticker of that category.
        stickers.saveStickerPurchaseItem(item(9, 4, "heart"));
        stickers.saveStickerPurchaseItem(item(11, 5, "Dogs"));

        List<String> names = new ArrayList<>();
        // The asserted result, Dogs then Cats, is the saved order reversed with the type-9
        // category left out, and the second type-9 package-4 item added no category.
        for (StickerCategory category : stickers.findCategoriesByType(9, 0)) {
            names.add(category.getName());
        }
        assertEquals(Arrays.asList("Dogs", "Cats"), names);
        // The heart item, saved under the existing type 9 and package 4, is found as the first
        // sub-category of that package.
        assertEquals("heart", stickers.findSubCategories(9, 4).get(0).getName());

        // deleteAllChatData must empty the sticker tables too: both the category list and the
        // sub-categories of package 4 come back empty.
        store.deleteAllChatData();
        assertEquals(0, stickers.findAllCategories().size());
        assertEquals(0, stickers.findSubCategories(9, 4).size());
    }

    @Test
    public void aMessageStoredTwiceUnderOneIdFailsAndLeavesTheChatAsItWas() {
        ChatRealmManager store = ChatRealmManager.getInstance(RuntimeEnvironment.getApplication());
        ChatUser omar = new ChatUser();
        omar.setId(1);
        omar.updateChatUserId(3);
        // A user with id 1 and chat-user id 3 is stored first; the messages name chat user 1, and
        // the last assertion reads that user back by 3.
        store.updateChatUser(omar, null);
        List<String> results = new ArrayList<>();
        ChatRealmManager.ChatDbCallback callback = new ChatRealmManager.ChatDbCallback() {
            @Override
            public void onSuccess() {
                results.add("saved");
            }

            @Override
            public void onError() {
                results.add("failed");
            }
        };
        // Both messages carry id 1: the first write succeeds, the second fails and reports onError
        // through the same callback.
        store.updateSingleChatHistory(message("Hi Omar"), callback);
        store.updateSingleChatHistory(message("Bye"), callback);

        assertEquals(Arrays.asList("saved", "failed"), results);
        // Only the first message is kept, and the user's about text still shows it, so the failed
        // write changed neither the history nor the user.
        assertEquals(1, store.getSingleChatHistories("ID", 1).size());
        assertEquals("Hi Omar", store.getSingleChatHistories("ID", 1).get(0).getMessage());
        assertEquals("Hi Omar", store.getSortedChatUsers("DateModified", 3).get(0).getAbout());
    }

    private static GaltenoEvent.StickerPurchaseItem item(int type, int packageId, String name) {
        GaltenoEvent.StickerPurchaseItem item = new GaltenoEvent.StickerPurchaseItem();
        item.setType(type);
        item.setPackageID(packageId);
        item.setName(name);
        return item;
    }

    private static SingleChatHistory message(String text) {
        SingleChatHistory message = new SingleChatHistory();
        message.setId(1);
        message.setChatUserId(1);
        message.setMessage(text);
        return message;
    }
}
