/*
 * Keeps a local LitePal store of private messages and a per-sender chat list, both scoped to the
 * signed-in user's number from PermUserUtil. savePrivateMessage is the main path: it finds or
 * creates the sender's chat-list row, refreshes its preview and unread count, then stores the
 * message. The other methods query or bulk-update these tables by sender id.
 */
package com.jalratix.housekeeper.utils;

import android.content.ContentValues;

import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.sqlitemodel.AgencyMassage;
import com.jalratix.housekeeper.sqlitemodel.PrivateChatList;

import java.util.List;

import org.litepal.crud.DataSupport;

public class PrivateMessageUtil {

    /**
     * Both rows are stamped with createBelongWith() at call time, so a user identity must be
     * available before any message is saved.
     */
    public static void savePrivateMessage(AgencyMassage agencyMassage) {
        agencyMassage.setBelongWith(createBelongWith());
        List<PrivateChatList> list = getPrivateChatList();
        PrivateChatList exits = containsChat(list, agencyMassage.getSenderid());
        if (exits != null) {
            exits.setDate(agencyMassage.getMessageTime());
            exits.setLastMsg(agencyMassage.getMsgContent());
            // Only received messages raise an existing row's unread count: a row at 2 becomes 3
            // for an incoming message and stays 2 for one this user sent.
            if (agencyMassage.isReceive()) {
                exits.setNoReadCount(exits.getNoReadCount() + 1);
            }
            exits.save();
        } else {
            PrivateChatList privateChatList = new PrivateChatList();
            privateChatList.setBelongWith(createBelongWith());
            privateChatList.setSenderId(agencyMassage.getSenderid());
            privateChatList.setUserName(agencyMassage.getSenderName());
            privateChatList.setDate(agencyMassage.getMessageTime());
            privateChatList.setLastMsg(agencyMassage.getMsgContent());
            // A new row starts at one unread message whether or not the message was received.
            privateChatList.setNoReadCount(1);
            privateChatList.setSenderdept(agencyMassage.getSenderdept());
            privateChatList.save();
        }
        agencyMassage.save();
    }

    /**
     * Reads the identity afresh on each call, so every save and query uses whoever is signed in at
     * that moment.
     */
    public static String createBelongWith() {
        return PermUserUtil.getIdentify().getUserNo();
    }

    /**
     * Matches on senderId alone, so rows for that sender under every belongWith owner are reset to
     * zero.
     */
    public static void clearChatListReadCount(String senderId) {
        ContentValues values = new ContentValues();
        values.put("noReadCount", 0);
        DataSupport.updateAll(PrivateChatList.class, values, "senderId=?", senderId);
    }

    /**
     * Returns the number of deleted rows, zero when the sender has no chat row; like the update
     * methods it does not filter by owner.
     */
    public static int deleteChatListById(String senderId) {
        return DataSupport.deleteAll(PrivateChatList.class, "senderId=?", senderId);
    }

    /**
     * Returns the first row whose sender and owner both match, or null, which makes
     * savePrivateMessage create a new row.
     */
    private static PrivateChatList containsChat(List<PrivateChatList> list, String senderId) {
        PrivateChatList containsChatList = null;
        for (PrivateChatList chatList : list) {
            if (chatList.getSenderId().equals(senderId)) {
                String myStaffNo = createBelongWith();
                if (chatList.getBelongWith().equals(myStaffNo)) {
                    containsChatList = chatList;
                    break;
                }
            }
        }
        return containsChatList;
    }

    public static List<PrivateChatList> getPrivateChatList() {
        String myStaffNo = createBelongWith();
        return DataSupport.where("belongWith=?", myStaffNo).find(PrivateChatList.class);
    }

    public static int updatePrivateChatNoReadByUserId(String senderId, int count) {
        ContentValues values = new ContentValues();
        values.put("noReadCount", count);
        return DataSupport.updateAll(PrivateChatList.class, values, "senderId=?", senderId);
    }

    /**
     * Finds messages by sender plus exact send time, passing the time as its decimal string;
     * returns how many rows changed.
     */
    public static int updatePrivateMsgSendStatusByUserId(String senderId, long mesTime, int status) {
        ContentValues values = new ContentValues();
        values.put("sendStatus", status);
        return DataSupport.updateAll(AgencyMassage.class, values, "senderid=? and messageTime=?", senderId, String.valueOf(mesTime));
    }

    public static List<AgencyMassage> getMessagesByUser(String senderId) {
        // Newest first, limited to messages owned by the current user.
        return DataSupport.where("senderid=? and belongWith=?", senderId, createBelongWith()).order("messageTime desc").find(AgencyMassage.class);
    }
}
