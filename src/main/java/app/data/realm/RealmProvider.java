package app.data.realm;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Opens the two realms: accounts in "account.realm", motion records in "sport.realm".
 * RealmAccountRepository.closeRealms() closes them.
 */
public class RealmProvider {
    public Realm accountRealm;
    public Realm sportRealm;

    /**
     * Each Realm.getInstance opens a reference tied to the calling thread, and it must be closed
     * on that thread.
     */
    public RealmProvider() {
        accountRealm = Realm.getInstance(new RealmConfiguration.Builder().name("account.realm").build());
        sportRealm = Realm.getInstance(new RealmConfiguration.Builder().name("sport.realm").build());
    }
}
