/*
 * Works on two Realm instances held by a RealmProvider. accountRealm answers whether an account
 * exists, sportRealm serves motion records filtered by owner and time range, and closeRealms
 * closes both.
 */
package app.data.realm;

import com.norbedex.xsdazi.bean.SportMotionRecord;
import com.norbedex.xsdazi.bean.UserAccount;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * 帐号相关的 数据库操作
 */
public class RealmAccountRepository implements RealmRepository {
    public RealmProvider realmProvider;

    public RealmAccountRepository(RealmProvider realmProvider) {
        this.realmProvider = realmProvider;
    }
    /**
     * Exact match on the account field; returns true when at least one row has that value.
     */
    public boolean hasAccount(String account) {
        UserAccount user = realmProvider.accountRealm
                .where(UserAccount.class)
                .equalTo("account", account)
                .findFirst();
        return user != null;
    }
    /**
     * Each realm is checked for null and for being closed first, so repeated calls skip realms
     * already closed.
     */
    public void closeRealms() {
        if (null != realmProvider.sportRealm && !realmProvider.sportRealm.isClosed()) {
            realmProvider.sportRealm.close();
        }
        if (null != realmProvider.accountRealm && !realmProvider.accountRealm.isClosed()) {
            realmProvider.accountRealm.close();
        }
    }

    /**
     * findFirst returns null when no record matches all three fields.
     */
    public SportMotionRecord findRecord (final int account, final long startTime, final long endTime) {
        return realmProvider.sportRealm.where(SportMotionRecord.class)
                .equalTo("master", account)
                .equalTo("mStartTime",startTime)
                .equalTo("mEndTime", endTime)
                .findFirst();
    }

    public List<SportMotionRecord> findRecords (final int account) {
        RealmResults<SportMotionRecord> results = realmProvider.sportRealm.where(SportMotionRecord.class)
                .equalTo("master", account)
                .findAll();
        // copyFromRealm detaches the results, so the list stays usable after closeRealms but no
        // longer follows database changes.
        return realmProvider.sportRealm.copyFromRealm(results);
    }
}
