package com.jalratix.housekeeper.base;

import com.jalratix.centalib.base.BaseActivity;

/**
 * Base of the house-keeper screens; everything it needs comes from the library BaseActivity.
 */
public abstract class HkBaseActivity extends BaseActivity {
}
