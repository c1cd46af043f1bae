/*
 * Callback that reports an edit's AppConfigRelation changes as three lists: added, removed, and
 * the complete result.
 */
package com.jalratix.housekeeper.widget.labelselection;

import com.jalratix.housekeeper.sqlitemodel.AppConfigRelation;

import java.util.ArrayList;

public interface OnEditFinishListener{
    void onEditFinish(ArrayList<AppConfigRelation> added, ArrayList<AppConfigRelation> removed, ArrayList<AppConfigRelation> all);
}
