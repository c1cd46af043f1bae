/*
 * Provides a property number search box that takes typed or spoken input. When the keyboard's
 * search action fires, the text is either passed to a new PropListActivity or returned as the host
 * activity's result, depending on the action_tag extra, and the host then finishes. A TextWatcher
 * switches the mic button between clear and voice modes based on whether the box is empty. A tap
 * then either clears the box or starts speech recognition through SpeechUtil. Recognized speech is
 * written into the box through onResult, which triggers the same mode switch.
 */
package com.jalratix.housekeeper.product.agency.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.PropListActivity;
import com.jalratix.housekeeper.product.agency.base.AgencyFragment;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IPropSearchView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

public class HomeNoSearchFragment extends AgencyFragment implements RecognizerDialogListener, IPropSearchView {

    private SpeechUtil speechUtil;
    private String propNumbering;

    private ImageView mHomeSearchMic;
    private AppCompatEditText mHomeSearchEdit;

    private boolean speechUI = true;
    /**
     * Values stored as the mic ImageView's tag, so that a tap can tell which mode the button is
     * in.
     */
    private enum micState {CLEAR, SPEECH}//器件枚举状态

    /**
     * Holds this default only until initView replaces it with the intent extra.
     */
    public String ACTION_TAG = "HOME_TAG";

    @Override
    protected int getLayoutId() {
        return R.layout.frg_propno_search;
    }

    @Override
    protected void initView() {
        speechUtil = new SpeechUtil(getContext(), this);
        mHomeSearchEdit = (AppCompatEditText) getActivity().findViewById(R.id.home_no_search_edit);
        mHomeSearchMic = (ImageView) getActivity().findViewById(R.id.home_no_search_mic);
        // Becomes null when the hosting activity's intent has no action_tag extra.
        ACTION_TAG = getActivity().getIntent().getStringExtra("action_tag");
    }

    @Override
    protected void appendEvents() {
        mHomeSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only to the keyboard's search action; every other action falls through to
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Putting the constant first keeps this comparison from throwing when
                    // ACTION_TAG is null.
                    if ("homepage".equals(ACTION_TAG)) {
                        propNumbering = mHomeSearchEdit.getText().toString();
                        Intent itin = new Intent(getActivity(), PropListActivity.class);
                        itin.putExtra("TAG_PROP_TYPE", 1);
                        itin.putExtra("HOME_TAG", true);
                        itin.putExtra("PROP_SEARCH_TYPE", true);
                        itin.putExtra("PROP_NO", propNumbering);
                        startActivity(itin);
                        getActivity().finish();
                        return true;
                    } else {
                        // Any tag other than homepage, null included, sends the typed text back to
                        // the caller as PROP_NO with RESULT_OK, then closes the activity.
                        Intent intent = new Intent();
                        propNumbering = mHomeSearchEdit.getText().toString();
                        intent.putExtra("PROP_NO", propNumbering);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
                return false;
            }
        });
        mHomeSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                textChange(s);
            }
        });

        mHomeSearchMic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Before any text change the tag is null, so the first tap starts listening. Once
                // text exists the tag is CLEAR, and a tap empties the box and switches back to
                // voice mode.
                if (micState.CLEAR.equals(mHomeSearchMic.getTag())) {
                    mHomeSearchEdit.setText("");
                    showSpeech();
                } else {
                    speechUtil.startListen();
                }
            }
        });
    }

    /**
     * Voice mode when StringUtil.isNullOrEmpty accepts the text, clear mode otherwise.
     */
    private void textChange(Editable edit) {
        if (StringUtil.isNullOrEmpty(edit.toString())) {
            showSpeech();
        } else {
            showClear();
        }
    }

    private void showClear() {
        mHomeSearchMic.setTag(micState.CLEAR);
        mHomeSearchMic.setImageResource(R.drawable.ic_action_clear2x);
        speechUI = false;
    }

    private void showSpeech() {
        mHomeSearchMic.setTag(micState.SPEECH);
        mHomeSearchMic.setImageResource(R.drawable.ic_action_voice_2x);
        speechUI = true;
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean b) {
        // Writing the recognized text fires afterTextChanged, so non-empty speech switches the
        // button to clear mode. setSelection then moves the cursor to the end of the text.
        String speech = speechUtil.paseResult(recognizerResult);
        mHomeSearchEdit.setText(speech);
        mHomeSearchEdit.setSelection(mHomeSearchEdit.length());
    }

    @Override
    public void onError(SpeechError speechError) {

    }

    @Override
    public ResponseListener getResponseListener() {
        // Returning this compiles because this fragment is itself a ResponseListener through one
        // of its supertypes.
        return this;
    }
}
