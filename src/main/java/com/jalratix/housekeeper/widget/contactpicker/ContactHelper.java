/*
 * Loads phone-number rows from the contacts provider, ordered by phonebook_label, and turns each
 * row into a Contact with a section label, pinyin name, contact id and display name. The list and
 * an AlphabetIndexer over the same cursor are kept in static fields. Each call clears and refills
 * the shared list, and getSectionIndexer returns null until a first call has run.
 */
package com.jalratix.housekeeper.widget.contactpicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

public class ContactHelper{
    public static List<Contact> list = new ArrayList<>();
    public static final Uri URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    private static SectionIndexer mIndexer;

    /**
     * Section order for the indexer: "#" first, then A to Z, the same labels that
     * getPhonebookLabel produces.
     */
    private static String alphabet = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static List<Contact> getContactArray(Context context) {
        list.clear();

        String[] projection = { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY, "phonebook_label", ContactsContract.Data.CONTACT_ID };
        String sortOrder = "phonebook_label";
        Cursor cursor = context.getContentResolver().query(URI, projection, null, null, sortOrder);

        if (cursor.moveToFirst()) {
            do {
                Contact contact = new Contact();

                String contact_name = cursor.getString(0);
                String phonebook_label = cursor.getString(2);
                contact.setPhonebookLabel(getPhonebookLabel(phonebook_label));
                contact.setPinyinName( PinYin.getPinYin(contact_name));
                contact.setPhoneId(cursor.getString(3));
                contact.setName(contact_name);
                list.add(contact);
            }while (cursor.moveToNext());
        }

        // index sections by the phonebook_label column
        mIndexer = new AlphabetIndexer(cursor, 2, alphabet);
        return list;
    }

    public static SectionIndexer getSectionIndexer(){
        if(mIndexer!=null)
            return mIndexer;
        return null;
    }

    /**
     * Keeps only a label that is exactly one uppercase ASCII letter. For example "B" stays "B",
     * while "ab" or a non-Latin label becomes "#".
     */
    private static String getPhonebookLabel(String phonebook_label) {
        if (phonebook_label.matches("[A-Z]"))
            return phonebook_label;
        return "#";
    }
}
