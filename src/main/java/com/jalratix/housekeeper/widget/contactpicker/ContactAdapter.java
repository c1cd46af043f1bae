package com.jalratix.housekeeper.widget.contactpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

import java.util.List;

/**
 * Contact list rows: the contact's name, and above the first contact of each letter section the
 * section's letter. The row layout holds the letter in tv_contact_label and the name in
 * tv_contact_name.
 */
public class ContactAdapter extends ArrayAdapter<Contact> {

    private final int resource;
    private final SectionIndexer indexer;

    /**
     * @param indexer sections of the list; null shows no section letters
     */
    public ContactAdapter(Context context, int resource, List<Contact> objects, SectionIndexer indexer) {
        super(context, resource, objects);
        this.resource = resource;
        this.indexer = indexer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        Contact contact = getItem(position);
        TextView tvLabel = (TextView) convertView.findViewById(R.id.tv_contact_label);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_contact_name);
        tvName.setText(contact.getName());
        if (indexer != null && indexer.getPositionForSection(indexer.getSectionForPosition(position)) == position) {
            tvLabel.setText(contact.getPhonebookLabel());
            tvLabel.setVisibility(View.VISIBLE);
        } else {
            tvLabel.setVisibility(View.GONE);
        }
        return convertView;
    }
}
