package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.KeyDetailBean;
import com.jalratix.housekeeper.product.agency.util.StringUtil;

import java.util.Locale;

/**
 * 代借钥匙
 * Borrowing a key-box key on behalf of a peer. The user notes who the key is for; the note goes on
 * to KeyBoxMapActivity as KEY_BOX_PEER_REMARK together with the key (KEY_BOX_DETAIL_OBJECT), and
 * the map screen opens the box. When the map screen reports RESULT_OK this screen closes with
 * RESULT_OK too, so BorrowAndReturnActivity reloads the key.
 */
public class PeerBorrowKeyActivity extends AgencyActivity {
    private static final int REQCODE_KEY_BOX_MAP = 100;

    private KeyDetailBean mKeyDetailBean;
    private TextView tv_peer_borrow_key_info;
    private EditText et_peer_borrow_remark;
    private ImageView img_peer_borrow_clear;
    private TextView tv_peer_borrow_next;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_peer_borrow_key;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar(getString(R.string.toolbar_peer_borrow), true);
        tv_peer_borrow_key_info = (TextView) findViewById(R.id.tv_peer_borrow_key_info);
        et_peer_borrow_remark = (EditText) findViewById(R.id.et_peer_borrow_remark);
        img_peer_borrow_clear = (ImageView) findViewById(R.id.img_peer_borrow_clear);
        tv_peer_borrow_next = (TextView) findViewById(R.id.tv_peer_borrow_next);

        mKeyDetailBean = getIntent().getParcelableExtra("KEY_BOX_DETAIL_OBJECT");
        tv_peer_borrow_key_info.setText(String.format(Locale.CHINA, "钥匙编号：%s\n所属分行：%s",
                StringUtil.isNullOrEmpty(mKeyDetailBean.getProKeyNo()) ? "" : mKeyDetailBean.getProKeyNo(),
                StringUtil.isNullOrEmpty(mKeyDetailBean.getKeyLocation()) ? "" : mKeyDetailBean.getKeyLocation()));
    }

    @Override
    protected void appendEvents() {
        et_peer_borrow_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                img_peer_borrow_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        img_peer_borrow_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_peer_borrow_remark.setText("");
            }
        });
        tv_peer_borrow_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = et_peer_borrow_remark.getText().toString().trim();
                // Without a note the map screen would treat the borrow as the user's own.
                if (TextUtils.isEmpty(remark)) {
                    toast("请填写代借同行信息");
                    return;
                }
                hideSoftInPut(et_peer_borrow_remark);
                startActivityForResult(new Intent(PeerBorrowKeyActivity.this, KeyBoxMapActivity.class)
                        .putExtra("KEY_BOX_DETAIL_OBJECT", mKeyDetailBean)
                        .putExtra("KEY_BOX_PEER_REMARK", remark), REQCODE_KEY_BOX_MAP);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQCODE_KEY_BOX_MAP && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
