/*
 * Signs a user in against accounts held in the local account realm. The entered account and
 * password are trimmed, the first stored account with that name is looked up, and its stored
 * password must equal the entry exactly. The realms open when the screen is set up and close when
 * it is destroyed.
 */
package com.norbedex.xsdazi.activity;

import android.widget.EditText;

import app.data.realm.RealmAccountRepository;
import app.data.realm.RealmProvider;
import app.ui.core.dialog.AlertDialogHelper;
import app.ui.listeners.login.LoginRegisterClickListener;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseActivity;
import com.norbedex.xsdazi.bean.UserAccount;

/**
 * Signs in a local account registered through RegistActivity: the stored password must match.
 */
public class LoginActivity extends BaseActivity {
    public EditText accountText;
    public EditText passwordText;
    public RealmAccountRepository repository;

    @Override
    public void init() {
        setContentView(R.layout.activity_login);
        accountText = findViewById(R.id.et_account);
        passwordText = findViewById(R.id.et_password);
        // Creating the provider opens both realms on the main thread, and login() queries them
        // from a click handler on that same thread, as a Realm instance is bound to the thread
        // that opened it.
        repository = new RealmAccountRepository(new RealmProvider());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_regist).setOnClickListener(new LoginRegisterClickListener(this));
    }

    public void login() {
        String account = accountText.getText().toString().trim();
        String password = passwordText.getText().toString().trim();
        if (account.isEmpty() || password.isEmpty()) {
            AlertDialogHelper.AdBannerHelper.showToast(this, "请输入账号和密码");
            return;
        }
        UserAccount user = repository.realmProvider.accountRealm.where(UserAccount.class)
                .equalTo("account", account)
                .findFirst();
        // A missing account and a wrong password give the same message.
        if (user == null || !password.equals(user.getPsd())) {
            AlertDialogHelper.AdBannerHelper.showToast(this, "账号或密码错误");
            return;
        }
        // Success only shows a toast and closes this screen; nothing is stored here.
        AlertDialogHelper.AdBannerHelper.showToast(this, "登录成功");
        finish();
    }

    @Override
    public void onDestroy() {
        // Closes the realms opened in init before the activity itself is torn down.
        repository.closeRealms();
        super.onDestroy();
    }
}
