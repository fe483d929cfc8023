/*
 * init wires the two input fields and a repository built over a new RealmProvider. The register
 * button runs regist(), which validates the input, rejects an account name already stored, and
 * saves a new UserAccount through a transaction on the provider's account realm. onDestroy closes
 * the realms the repository holds.
 */
package com.norbedex.xsdazi.activity;

import android.widget.EditText;

import app.data.realm.RealmAccountRepository;
import app.data.realm.RealmProvider;
import app.data.realm.UserAccountSaveTransaction;
import app.ui.core.dialog.AlertDialogHelper;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseActivity;
import com.norbedex.xsdazi.bean.UserAccount;

/**
 * Registers a local account (account and password kept in the account realm), then returns to the
 * login screen.
 */
public class RegistActivity extends BaseActivity {
    public EditText accountText;
    public EditText passwordText;
    public RealmAccountRepository repository;

    @Override
    public void init() {
        setContentView(R.layout.activity_regist);
        accountText = findViewById(R.id.et_account);
        passwordText = findViewById(R.id.et_password);
        repository = new RealmAccountRepository(new RealmProvider());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_regist).setOnClickListener(v -> regist());
    }

    public void regist() {
        // Both values are trimmed, so input of only spaces counts as empty and surrounding spaces
        // are never saved.
        String account = accountText.getText().toString().trim();
        String password = passwordText.getText().toString().trim();
        if (account.isEmpty() || password.isEmpty()) {
            AlertDialogHelper.AdBannerHelper.showToast(this, "请输入账号和密码");
            return;
        }
        // The duplicate check runs before any write, so an existing account name is never saved a
        // second time.
        if (repository.hasAccount(account)) {
            AlertDialogHelper.AdBannerHelper.showToast(this, "该账号已注册");
            return;
        }
        UserAccount user = new UserAccount();
        // The id is the current time in milliseconds.
        user.setId(System.currentTimeMillis());
        user.setAccount(account);
        user.setPsd(password);
        // executeTransaction runs synchronously, so the toast and finish() follow only after the
        // save has returned.
        repository.realmProvider.accountRealm.executeTransaction(new UserAccountSaveTransaction(user));
        AlertDialogHelper.AdBannerHelper.showToast(this, "注册成功");
        finish();
    }

    @Override
    public void onDestroy() {
        // Realms are closed before the superclass tears the activity down.
        repository.closeRealms();
        super.onDestroy();
    }
}
