package com.jalratix.housekeeper.widget.contactpicker;

import android.content.Context;

import java.util.List;

/**
 * Rows of contact search results: the same rows as the contact list, without section letters.
 */
public class SearchContactAdapter extends ContactAdapter {

    public SearchContactAdapter(Context context, int resource, List<Contact> objects) {
        super(context, resource, objects, null);
    }
}
