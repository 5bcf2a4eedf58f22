/*
 * Forgot-password screen with back navigation disabled: it inflates layout_forgotactivity, takes
 * its dependencies from the application injector, and binds the username field and the sign-in
 * click to onClick.
 */
package com.galteno.ui.forgotpassword;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;

public class ForgotPasswordActivity extends BaseActivity {


    @BindView(R.id.editUsername)
    EditText editUsername;

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_forgotactivity;
    }

    @OnClick( R.id.buttonSignin)
    public void onClick() {

    }
}
