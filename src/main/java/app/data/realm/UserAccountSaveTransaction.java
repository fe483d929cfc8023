/*
 * Realm transaction that inserts the given UserAccount, or updates the stored row with the same
 * primary key.
 */
package app.data.realm;

import com.norbedex.xsdazi.bean.UserAccount;

import io.realm.Realm;

public final class UserAccountSaveTransaction implements Realm.Transaction {
    private final UserAccount account;

    public UserAccountSaveTransaction(UserAccount account) {
        this.account = account;
    }

    @Override
    public final void execute(Realm realm) {
        realm.copyToRealmOrUpdate(account);
    }
}
