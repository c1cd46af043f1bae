/*
 * Lets the user edit a customer's contacts as a stack of inflated row views, then checks and
 * submits them. initView reads the existing contacts and related ids from the launching Intent,
 * and appendEvents builds one row per contact. Every child view of a row shares the row's numeric
 * tag, so click handlers can find their row again, and KeyId is kept parallel to those tags so a
 * saved row can carry the key of the contact it was loaded from. Saving runs the permission check,
 * then checkRequired, then a confirm dialog, then setApi; a successful response closes the screen
 * with a refresh result. The changed flag decides whether leaving asks for confirmation first.
 */
package com.jalratix.housekeeper.product.agency.activity.v2;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.CustomerDetailActivity;
import com.jalratix.housekeeper.product.agency.api.v2.V2EditCustomerMessageApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.bean.v2.Contacts;
import com.jalratix.housekeeper.product.agency.bean.v2.CustomerContacts;
import com.jalratix.housekeeper.product.agency.bean.v2.V2EditCustomerContactBean;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.sqlitemodel.Identify;
import com.jalratix.housekeeper.widget.MyCustomerSortView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.litepal.crud.DataSupport;

public class EditCustomerContactActivity extends AgencyActivity implements TextWatcher {

    private RelativeLayout rl_add_contact;
    private BottomSheetDialog mBottomSheetDialog;
    private LinearLayout ll_contact_list;
    private ViewGroup itemContactView;
    private Button btn_save_cus_info;
    /**
     * Next row tag to hand out; it only grows, so a tag is never reused after a row is deleted,
     * and it always equals the KeyId index reserved for that row.
     */
    private int indexTag = 0;
    /**
     * Tag of the row whose type or gender control was last clicked; the bottom sheet callback and
     * onchangeSex use it to find that row again.
     */
    private String selectTag;
    /**
     * Preselected position in the contact type sheet. It is shared by all rows, so it holds
     * whichever row last loaded or picked a type.
     */
    private int contactTypeSelectedIndex;
    private V2EditCustomerMessageApi customerMessageApi;
    /**
     * Rebuilt on every save attempt, with one entry per row in row order; setApi pairs entries
     * with rows by position.
     */
    private ArrayList<CustomerContacts> customerContacts;
    private String customerId;
    private ArrayList<Contacts> contacts;
    /**
     * Compared with the logged-in user's id in getEditCusPermission.
     */
    private String ChiefKeyId;
    /**
     * Set by text edits, adds, deletes and picks, and reset after each loaded row's programmatic
     * gender click; when true, leaving shows the discard dialog.
     */
    private boolean changed = false;
    private boolean isChannelInquiry = false;
    /**
     * Extra key put on the result Intent after a successful save.
     */
    public static final String REFLASH = "REFLASH";
    private String inquiryStatus;
    private String defaultContactType;
    /**
     * Indexed by row tag. Entries come from the loaded contacts in order, and each added row
     * appends the marker value; deleting a row overwrites its slot with the same marker, so setApi
     * skips it.
     */
    private ArrayList<String> KeyId;
    private String ChiefDeptKeyId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_customer_phone;
    }

    @Override
    protected void initView() {
        customerMessageApi = new V2EditCustomerMessageApi(this, this);
        rl_add_contact = (RelativeLayout) findViewById(R.id.rl_add_contact);
        ll_contact_list = (LinearLayout) findViewById(R.id.ll_contact_list);
        btn_save_cus_info = (Button) findViewById(R.id.btn_save_cus_info);
        Intent mIntent = getIntent();
        // Assumed non-null: the loop below and appendEvents both iterate it with no null check.
        contacts = (ArrayList<Contacts>) mIntent.getSerializableExtra("CUSTOMER_LIST");
        isChannelInquiry = mIntent.getBooleanExtra("isChannelInquiry", false);
        inquiryStatus = mIntent.getStringExtra("TAG_STATU");
        customerId = mIntent.getStringExtra("TAG_CUSTOMER_ID");
        ChiefKeyId = mIntent.getStringExtra("ChiefKeyId");
        ChiefDeptKeyId = mIntent.getStringExtra("ChiefDeptKeyId");
        customerContacts = new ArrayList<>();
        KeyId = new ArrayList<>();
        // Slot i holds contact i's key, matching the tag i that appendEvents gives row i, because
        // both start at zero and walk the list in the same order.
        for (int i = 0; i < contacts.size(); i++) {
            KeyId.add(contacts.get(i).getKeyId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void appendEvents() {
        setToolbar(R.id.toolbar);
        setToolbar("编辑客户", true);
        // Rows get tags 0..n-1 in list order here, before any user-added row, so the tags line up
        // with the KeyId slots filled in initView.
        for (int i = 0; i < contacts.size(); i++) {
            addContactView(contacts, i);
        }

        rl_add_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index -1 means an empty new row; addContactView then reserves a KeyId slot
                // holding the marker.
                addContactView(contacts, -1);
                changed = true;
            }
        });

        btn_save_cus_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkRequired appends one entry per row, so the list must start empty or entries
                // from an earlier attempt would shift every position.
                customerContacts.clear();
                if (getEditCusPermission()) {
                    // This also fills customerContacts as a side effect; setApi only runs later,
                    // from the confirm button.
                    boolean save = checkRequired();
                    if (save) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(EditCustomerContactActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("是否确认保存？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                setApi();
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        // A failed check may leave empty or partly built entries, so they are
                        // dropped.
                        customerContacts.clear();
                    }

                } else {
                    toast("您没有相关权限");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up button follows the same rule as the back key: confirm only when
            // something changed.
            if (changed) {
                createDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Attaches server keys and sends the request. Entry i of customerContacts comes from row i,
     * and the row's tag selects its KeyId slot. Example: loaded keys A and B get tags 0 and 1, an
     * added row gets tag 2, and KeyId is [A, B, marker]. After deleting row 0, KeyId is [marker,
     * B, marker]; on save, row 0 (tag 1) gets B and row 1 (tag 2) is sent without a key.
     */
    private void setApi() {
        //增加KeyId
        for (int i = 0; i < Math.min(customerContacts.size(), ll_contact_list.getChildCount()); i++) {
            String rowKeyId = KeyId.get(Integer.parseInt(ll_contact_list.getChildAt(i).getTag().toString()));
            if (!"无效".equals(rowKeyId)) {
                customerContacts.get(i).setKeyId(rowKeyId);
            }
        }
        customerMessageApi.setCustomerKeyId(customerId);
        customerMessageApi.setCustomerContacts(customerContacts);
        customerMessageApi.setInquiryStatusKeyId(inquiryStatus);
        Log.e("customerContacts", "" + customerContacts.size());
        // The reply arrives in response(); the loading dialog is shown right after the request is
        // queued.
        aRequest(customerMessageApi);
        loadingDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key either asks to discard or finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//如果是返回键
            if (changed) {
                createDialog();
            } else {
                finish();
            }
        }

        // Returning false for every key, back included, leaves other keys to default handling.
        return false;
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
        // Assumes the only request this screen sends is the edit call, so every reply is cast to
        // its bean.
        V2EditCustomerContactBean bean = (V2EditCustomerContactBean) obj;
        if (bean.getFlag()) {
            Intent intent = new Intent(this, CustomerDetailActivity.class);
            intent.putExtra(REFLASH, true);
            // Result code 1 plus the REFLASH extra tells the caller to reload the customer.
            setResult(1, intent);
            finish();
        } else {
            toast(bean.getErrorMsg());
        }
    }

    /**
     * Walks every row, marks invalid fields red, and builds a CustomerContacts only for rows that
     * pass. index counts failing rows, mindex counts rows with a bad landline and phoneIndex
     * counts rows with a bad mobile. The toast shows one message by priority: landline error
     * first, then mobile error, then the generic one. Passing rows still go through checkRepeat
     * before true is returned.
     */
    private boolean checkRequired() {
        int index = 0;
        int mindex = 0;
        int phoneIndex = 0;
        for (int i = 0; i < ll_contact_list.getChildCount(); i++) {
            // An entry is added before validation, so positions match rows even when a row fails
            // and its entry stays empty.
            customerContacts.add(new CustomerContacts());
            Log.e("customerContacts", "" + customerContacts.size());
            TextView tvSelectType = (TextView) ll_contact_list.getChildAt(i).findViewById(R.id.tv_select_type);
            TextView edSexkeyId = (TextView) ll_contact_list.getChildAt(i).findViewById(R.id.tv_sex_title);
            String contactType = tvSelectType.getText().toString();
            tvSelectType.getTag().toString();
            // The title's tag holds the gender value that onchangeSex stores; before any gender
            // click it still holds the row tag copied by viewSetTag.
            String sexKeyId = edSexkeyId.getTag().toString();
            EditText edName = (EditText) ll_contact_list.getChildAt(i).findViewById(R.id.ed_cus_name);
            EditText edPhoneNumber = (EditText) ll_contact_list.getChildAt(i).findViewById(R.id.ed_phone_number);
            EditText edTelNumber = (EditText) ll_contact_list.getChildAt(i).findViewById(R.id.ed_tel_number2);
            EditText edTelNumberTitle = (EditText) ll_contact_list.getChildAt(i).findViewById(R.id.ed_tel_number);
            EditText edTelNumberEnd = (EditText) ll_contact_list.getChildAt(i).findViewById(R.id.ed_tel_number3);
            EditText edWeChat = (EditText) ll_contact_list.getChildAt(i).findViewById(R.id.ed_we_chat);
            ll_contact_list.getChildAt(i).findViewById(R.id.tv_edit_contact_man);
            ll_contact_list.getChildAt(i).findViewById(R.id.tv_edit_contact_woman);
            boolean isNameEmpty = StringUtil.isNullOrEmpty(edName.getText().toString().trim()) ? true : false;
            boolean isPhoneNumberRight = StringUtil.isNullOrEmpty(edPhoneNumber.getText().toString().trim()) ? true : false;
            boolean isTelNumberEmpty = StringUtil.isNullOrEmpty(edTelNumber.getText().toString().trim()) ? true : false;
            boolean isWeChatEmpty = StringUtil.isNullOrEmpty(edWeChat.getText().toString().trim()) ? true : false;
            // The row counts as having no gender when its title tag equals the loop position as
            // text, which is what a never-clicked title holds in a row whose tag equals its
            // position.
            boolean isSexKeyIdEmpty = sexKeyId.equals(i + "") ? true : false;
            boolean isContactTypeKeyIdEmpty = StringUtil.isNullOrEmpty(contactType) ? true : false;
            // True when at least one of mobile, landline middle part or WeChat is filled; one
            // contact route is required.
            boolean contactAccessible = isPhoneNumberRight && isTelNumberEmpty && isWeChatEmpty ? false : true;
            // The landline middle part may not start with 0, so "0123456" is rejected and cleared
            // below.
            boolean isStartWithZero = edTelNumber.getText().toString().startsWith("0") ? true : false;
            // An empty mobile passes, because isMobileNO returns true for empty input; only a
            // filled, malformed number fails.
            boolean isMobileRight = isMobileNO(edPhoneNumber.getText().toString().trim()) ? true : false;
            boolean isTelNumberRight = checkTel(edTelNumberTitle, edTelNumber, edTelNumberEnd);
            if (isNameEmpty || isSexKeyIdEmpty || isContactTypeKeyIdEmpty
                    || !contactAccessible || isStartWithZero
                    || !isMobileRight || !isTelNumberRight) {
                if (isNameEmpty) {
                    edName.setHintTextColor(Color.RED);
                } else {
                    edName.setHintTextColor(Color.GRAY);
                }
                if (!isMobileRight) {
                    phoneIndex++;
                }
                // A rejected landline middle part is cleared so its red hint shows.
                if (isStartWithZero || !isTelNumberRight) {
                    edTelNumber.setHintTextColor(Color.RED);
                    edTelNumber.setText("");
                    mindex++;
                } else {
                    edTelNumber.setTextColor(Color.BLACK);
                }
                if (!contactAccessible) {
                    edPhoneNumber.setHintTextColor(Color.RED);
                    edWeChat.setHintTextColor(Color.RED);
                    edTelNumber.setHintTextColor(Color.RED);
                    edTelNumberTitle.setHintTextColor(Color.RED);
                    edTelNumberEnd.setHintTextColor(Color.RED);
                } else {
                    edPhoneNumber.setHintTextColor(Color.GRAY);
                    edWeChat.setHintTextColor(Color.GRAY);
                    edTelNumber.setHintTextColor(Color.GRAY);
                    edTelNumberTitle.setHintTextColor(Color.GRAY);
                    edTelNumberEnd.setHintTextColor(Color.GRAY);
                }
                if (isContactTypeKeyIdEmpty) {
                    tvSelectType.setHintTextColor(Color.RED);
                } else {
                    tvSelectType.setHintTextColor(Color.GRAY);
                }
                index++;
            } else {
                String phoneNumber = edPhoneNumber.getText().toString().trim();
                String tel = edTelNumber.getText().toString().trim();
                String tel_title = edTelNumberTitle.getText().toString().trim();
                String tel_end = edTelNumberEnd.getText().toString().trim();
                String weChat = edWeChat.getText().toString().trim();
                customerContacts.get(i).setContactName(edName.getText().toString());
                customerContacts.get(i).setMobile(phoneNumber.trim());
                // Landlines are stored as head-middle-end, for example "010-1234567-88". With no
                // middle part the value becomes "--", which addContactView later treats as empty
                // when it splits on "-".
                if (!"".equals(tel)) {
                    customerContacts.get(i).setTel(tel_title + "-" + tel + "-" + tel_end);
                } else {
                    customerContacts.get(i).setTel("--");
                }
                if (!"".equals(weChat)) {
                    customerContacts.get(i).setWeChatNo(weChat.trim());
                }
                customerContacts.get(i).setGenderKeyId(sexKeyId);
                // The label shown on the row is turned back into its value through the type 41
                // list; an unknown label gives "".
                customerContacts.get(i).setContactTypeKeyId(getCustomerKeyId(tvSelectType.getText().toString()));
            }
        }

        if (index > 0) {
            if (mindex == 0) {
                if (phoneIndex == 0) {
                    toast("请将必填项填写完整!");
                } else {
                    toast("请输入正确手机号");
                }
            } else {
                toast("座机号输入有误");
            }
            return false;
        } else {
            if (checkRepeat(customerContacts)) {
                return true;
            } else {
                toast("手机号有重复");
                return false;
            }
        }
    }

    /*
    检查电话号码是否重复
     */
    private boolean checkRepeat(ArrayList<CustomerContacts> customerContacts) {

        HashSet<String> mobile = new HashSet<>();
        mobile.clear();
        int index = 0;
        for (int i = 0; i < customerContacts.size(); i++) {
            if (!StringUtil.isNullOrEmpty(customerContacts.get(i).getMobile())) {
                mobile.add(customerContacts.get(i).getMobile());
            } else {
                index++;
            }
        }
        if (mobile.size() == customerContacts.size() - index) {
            return true;
        } else {
            return false;
        }
    }

    /*
    添加item动态菜单
     */
    private void addContactView(ArrayList<Contacts> contacts, int i) {
        // The row is inflated before the limit check, so a refused add still builds a view that is
        // then dropped.
        itemContactView = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_edit_contact_item, null);
        // At most five rows. Returning here happens before indexTag or KeyId change, so tags and
        // KeyId slots stay in step.
        if (ll_contact_list.getChildCount() >= 5) {
            toast("最多添加5个联系人！");
            return;
        }
        EditText et_name = (EditText) itemContactView.findViewById(R.id.ed_cus_name);
        EditText et_phone = (EditText) itemContactView.findViewById(R.id.ed_phone_number);
        EditText et_tel = (EditText) itemContactView.findViewById(R.id.ed_tel_number2);
        EditText et_tel_title = (EditText) itemContactView.findViewById(R.id.ed_tel_number);
        EditText et_tel_end = (EditText) itemContactView.findViewById(R.id.ed_tel_number3);
        EditText et_wechat = (EditText) itemContactView.findViewById(R.id.ed_we_chat);
        TextView tv_select_type = (TextView) itemContactView.findViewById(R.id.tv_select_type);
        // The watchers are attached before the loaded text is set, so loading marks the screen as
        // changed; the gender click further down resets that.
        et_name.addTextChangedListener(this);
        et_phone.addTextChangedListener(this);
        et_tel.addTextChangedListener(this);
        et_tel_title.addTextChangedListener(this);
        et_tel_end.addTextChangedListener(this);
        et_wechat.addTextChangedListener(this);
        // Each landline field's background must be a GradientDrawable, or the cast in
        // setLayoutColor throws.
        setLayoutColor(et_tel);
        setLayoutColor(et_tel_end);
        setLayoutColor(et_tel_title);

        // These length limits cap what can be typed; an 11-digit cap matches the mobile pattern in
        // isMobileNO.
        et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        et_tel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        et_tel_end.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        et_tel_title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        et_wechat.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

        if (i >= 0) {
            Contacts detailMessage = contacts.get(i);
            // In a channel inquiry the first contact's mobile is shown greyed and cannot be
            // focused, so it cannot be edited here.
            if(isChannelInquiry&&i==0){
                et_phone.setCursorVisible(false);
                et_phone.setFocusable(false);
                et_phone.setFocusableInTouchMode(false);
                et_phone.setTextColor(Color.GRAY);
            }
            itemContactView.findViewById(R.id.tv_edit_contact_man);
            itemContactView.findViewById(R.id.tv_edit_contact_woman);
            et_name.setText(detailMessage.getContactName() == null ? "" : detailMessage.getContactName());
            et_phone.setText(detailMessage.getMobile() == null ? "" : detailMessage.getMobile());
            String contactType;
            // A contact with no type shows a fixed default label.
            if (detailMessage.getContactType() == null) {
                contactType = "业主";
            } else {
                contactType = detailMessage.getContactType();
            }
            tv_select_type.setText(contactType);
            String tel = detailMessage.getTel();
            if (!StringUtil.isNullOrEmpty(tel)) {
                // String.split drops trailing empty strings, so "010-1234567-" splits to two parts
                // and split[2] would be out of range; the endsWith check avoids reading it. A
                // stored value must still contain at least one "-" for split[1] to exist.
                String[] split = tel.split("-");
                et_tel_title.setText(split[0]);
                et_tel.setText(split[1]);
                if (tel.endsWith("-")) {
                    et_tel_end.setText("");
                } else {
                    et_tel_end.setText(split[2]);
                }
            }
            et_wechat.setText(detailMessage.getWeChatNo() == null ? "" : detailMessage.getWeChatNo());
            /*如果这一步不设置会默认第一位  设置contactType对应的list index为当前index */
            List<StringKeyValueBean> list = getData(41);
            // No break, so if labels repeat, the last match wins.
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getKey().equals(contactType)) {
                    contactTypeSelectedIndex = j;
                }
            }
        }

        itemContactView.findViewById(R.id.iv_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changed = true;
                // The icon's tag is the row tag set by viewSetTag, so it names both the KeyId slot
                // to mark and the row view to remove.
                String tag = v.getTag().toString();
                KeyId.set(Integer.parseInt(tag), "无效");
                ll_contact_list.removeView(ll_contact_list.findViewWithTag("" + v.getTag()));
                setDeleteViewVisibility();
            }
        });

        itemContactView.findViewById(R.id.tv_select_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changed = true;
                // Stored in the shared field because the sheet callback runs later and must find
                // this row by tag.
                selectTag = v.getTag() + "";
                mBottomSheetDialog = new BottomSheetDialog(EditCustomerContactActivity.this);
                List<StringKeyValueBean> list = getData(41);
                mBottomSheetDialog.setContentView(new MyCustomerSortView(EditCustomerContactActivity.this, list, contactTypeSelectedIndex,
                        new MyCustomerSortView.SortOnItemClickListener() {
                            @Override
                            public void onItemClick(int position, StringKeyValueBean item) {
                                TextView tv_select_type = (TextView) ll_contact_list.findViewWithTag(selectTag).findViewById(R.id.tv_select_type);
                                tv_select_type.setText(item.getKey());
                                // The tag gets the type value, but checkRequired rebuilds the key
                                // from the label text through getCustomerKeyId.
                                tv_select_type.setTag(item.getValue());
                                contactTypeSelectedIndex = position;
                                mBottomSheetDialog.dismiss();
                            }
                        }));
                mBottomSheetDialog.show();
            }
        });


        itemContactView.findViewById(R.id.tv_edit_contact_man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changed = true;
                selectTag = v.getTag() + "";
                onchangeSex(selectTag, true);
            }
        });

        itemContactView.findViewById(R.id.tv_edit_contact_woman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changed = true;
                selectTag = v.getTag() + "";
                onchangeSex(selectTag, false);
            }
        });
        // The row tag must be set before viewSetTag copies it to the children, and both must
        // happen before the row is added and clicked, because onchangeSex finds the row by this
        // tag inside ll_contact_list.
        itemContactView.setTag(indexTag + "");
        viewSetTag(itemContactView);
        ll_contact_list.addView(itemContactView);
        indexTag++;
        if (i >= 0) {
            // Loaded contacts whose gender is either of these two labels get the first button; any
            // other value gets the second. The click sets changed, so it is cleared again to show
            // an unedited screen.
            if (contacts.get(i).getGender().equals("先生") || contacts.get(i).getGender().equals("未知")) {
                itemContactView.findViewById(R.id.tv_edit_contact_man).performClick();
                changed = false;
            } else {
                itemContactView.findViewById(R.id.tv_edit_contact_woman).performClick();
                changed = false;
            }
        }else {
            // A new row defaults to the first gender button and reserves its KeyId slot with the
            // marker, so setApi sends it without a key. Its slot index equals the tag just given,
            // because KeyId had exactly one entry for each earlier tag.
            itemContactView.findViewById(R.id.tv_edit_contact_man).performClick();
            ll_contact_list.getChildCount();
            KeyId.add("无效");
        }
        setDeleteViewVisibility();

    }
    /*
    切换性别选择状态
     */

    private void onchangeSex(String selectTag, boolean sex) {
        TextView tvWomen = (TextView) ll_contact_list.findViewWithTag(selectTag).findViewById(R.id.tv_edit_contact_woman);
        TextView tvMan = (TextView) ll_contact_list.findViewWithTag(selectTag).findViewById(R.id.tv_edit_contact_man);
        TextView tvSexTitle = (TextView) ll_contact_list.findViewWithTag(selectTag).findViewById(R.id.tv_sex_title);
        if (sex) {
            tvMan.setTextColor(Color.RED);
            tvMan.setBackgroundResource(R.drawable.v1_shape_cus_border_check);
            tvWomen.setTextColor(Color.GRAY);
            tvWomen.setBackgroundResource(R.drawable.v1_shape_cus_border_uncheck);

            String customerSex = getSysParameter("10", 23);
            tvSexTitle.setTag(customerSex);
        } else {
            tvWomen.setTextColor(Color.RED);
            tvWomen.setBackgroundResource(R.drawable.v1_shape_cus_border_check);
            tvMan.setTextColor(Color.GRAY);
            tvMan.setBackgroundResource(R.drawable.v1_shape_cus_border_uncheck);

            String customerSex = getSysParameter("20", 23);
            tvSexTitle.setTag(customerSex);
        }
    }

    /*
    递归设置view的Tag
     */

    private void viewSetTag(ViewGroup itemContactView) {
        for (int j = 0; j < itemContactView.getChildCount(); j++) {
            if (itemContactView.getChildAt(j) instanceof ViewGroup) {
                itemContactView.getChildAt(j).setTag(itemContactView.getTag() + "");
                viewSetTag((ViewGroup) itemContactView.getChildAt(j));
            } else {
                itemContactView.getChildAt(j).setTag(itemContactView.getTag() + "");
            }
        }
    }


    /*
    单个或多个item，删除按钮是否显示
     */
    private void setDeleteViewVisibility() {
        // A lone row cannot be deleted, so its delete icon is hidden.
        if (ll_contact_list.getChildCount() == 1) {
            ll_contact_list.getChildAt(0).findViewById(R.id.iv_item_delete).setVisibility(View.GONE);
        } else {
            for (int i = 0; i < ll_contact_list.getChildCount(); i++) {
                ll_contact_list.getChildAt(0).findViewById(R.id.iv_item_delete).setVisibility(View.VISIBLE);
            }
        }
        // In a channel inquiry the first row's delete icon stays hidden.
        if (isChannelInquiry) {
            ll_contact_list.getChildAt(0).findViewById(R.id.iv_item_delete).setVisibility(View.GONE);
        }

    }


    /**
     * Turns a system parameter type into a list of pairs, with the display text as key and the
     * item value as value; type 41 feeds the contact type sheet.
     */
    private List<StringKeyValueBean> getData(int TYPE) {
        List<SelectItemDto> items = AgencySysParamUtil.getSysParamByTypeId(this, TYPE).getItems();
        List<StringKeyValueBean> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            SelectItemDto selectItemDto = items.get(i);
            String itemText = selectItemDto.getItemText();
            String itemValue = selectItemDto.getItemValue();
            list.add(new StringKeyValueBean(itemText, itemValue));
        }
        return list;
    }

    /**
     * Linear search by item code; returns the first match's value, or "" when none matches.
     */
    private String getSysParameter(String indexStr, int typeId) {
        SysParamModel sysParamModel = AgencySysParamUtil.getSysParamByTypeId(this, typeId);
        for (int i = 0; i < sysParamModel.getItems().size(); i++) {
            if (sysParamModel.getItems().get(i).getItemCode().equals(indexStr)) {
                return sysParamModel.getItems().get(i).getItemValue();
            }
        }
        return "";
    }


    private void setLayoutColor(TextView editText) {
        // Assumes the background is a GradientDrawable; it only changes the border to a 1px grey
        // stroke.
        GradientDrawable mGroupDrawable = (GradientDrawable) editText.getBackground();
        mGroupDrawable.setStroke(1, Color.parseColor("#FF888888"));
    }

    private void setLayoutColorNormal(EditText editText) {
        GradientDrawable mGroupDrawable = (GradientDrawable) editText.getBackground();
        mGroupDrawable.setStroke(1, Color.parseColor("#FF888888"));
    }

    /**
     * Confirm discard: the positive button finishes without saving and the negative one only
     * closes the dialog.
     */
    private void createDialog() {
        Log.e("mAlertDialog", "onOptionsItemSelected");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否放弃修改该客户？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both callbacks set the flag on any change to a watched field, including programmatic
        // setText.
        changed = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        changed = true;
    }

    /**
     * Maps a contact type label to its value in the type 41 list, returning "" when the label is
     * absent.
     */
    private String getCustomerKeyId(String sex) {
        List<StringKeyValueBean> data = getData(41);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getKey().equals(sex)) {
                return data.get(i).getValue().toString();
            }
        }
        return "";
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        // Empty or null input counts as valid, so the mobile is optional. A filled value must be
        // exactly 11 digits starting with one of the listed prefixes: "13812345678" passes and
        // "12012345678" fails.
        if (!StringUtil.isNullOrEmpty(mobiles)) {
            String PHONE_NUMBER_REG = "^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$";
            if (TextUtils.isEmpty(mobiles)) {
                return false;
            } else {
                /*matches():字符串是否在给定的正则表达式匹配*/
                return mobiles.matches(PHONE_NUMBER_REG);
            }
        } else {
            return true;
        }
    }

    /*
        验证座机
        */
    private boolean checkTel(EditText tel_title, EditText tel_middle, EditText tel_end) {
        String tel_head = tel_title.getText().toString();
        String tel_number = tel_middle.getText().toString();
        String tel_end2 = tel_end.getText().toString();
        if (StringUtil.isNullOrEmpty(tel_end2) && StringUtil.isNullOrEmpty(tel_number) && StringUtil.isNullOrEmpty(tel_head)) {
            return true;
        } else if (!StringUtil.isNullOrEmpty(tel_end2) && !StringUtil.isNullOrEmpty(tel_number) && !StringUtil.isNullOrEmpty(tel_head)) {
            return true;
        } else {
            if (StringUtil.isNullOrEmpty(tel_number)) {
                if (!StringUtil.isNullOrEmpty(tel_end2) || !StringUtil.isNullOrEmpty(tel_head)) {
                    return false;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /*
        判断权限
         */
    boolean getEditCusPermission() {
        // One of the three inquiry-modify rights is needed at all. The user then passes if their
        // id equals ChiefKeyId, or if they hold both department rights and their department key
        // string contains ChiefDeptKeyId, or if they hold both All rights. A user with only the
        // MySelf right who is not the chief is refused.
        if (PermUserUtil.hasRight("Customer.Inquiry.Modify-All") ||
                PermUserUtil.hasRight("Customer.Inquiry.Modify-MyDepartment") ||
                PermUserUtil.hasRight("Customer.Inquiry.Modify-MySelf")) {
            // Reads the stored identity row; it is assumed to exist, since its id is used without
            // a null check.
            String keyId = DataSupport.findFirst(Identify.class).getUId();
            if (keyId.equals(ChiefKeyId)) {
                return true;
            }
            //门店权限
            if (PermUserUtil.hasRight("Customer.Inquiry.Modify-MyDepartment")
                    && PermUserUtil.hasRight("Customer.ContactInformation.Modify-MyDepartment")) {
                String departmentKeyIdss = PermUserUtil.getAgencyPermisstion()
                        .getDepartmentKeyIds();
                // A plain substring test on the joined department keys, not a match on each key.
                boolean isContainsDepartments = departmentKeyIdss.contains(ChiefDeptKeyId);
                if (isContainsDepartments) {
                    return true;
                }
            }
            //所有权限
            return PermUserUtil.hasRight("Customer.Inquiry.Modify-All")
                    && PermUserUtil.hasRight("Customer.ContactInformation.Modify-All");
        } else {
            return false;
        }
    }
}
