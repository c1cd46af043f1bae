package com.jalratix.housekeeper.main.fragment;

/**
 * The message hub under the name the new main screen uses for its news tab (frag_news); all of it
 * is MassageFragment.
 */
public class MessageFragment extends MassageFragment {
}
