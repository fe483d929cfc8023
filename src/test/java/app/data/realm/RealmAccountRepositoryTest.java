/*
 * Tests RealmAccountRepository against Realm stores opened by RealmProvider. It covers finding an
 * account, overwriting an account saved again under the same id, finding records by owner and
 * exact start and end, and closing the realms.
 */
package app.data.realm;

import static org.junit.Assert.*;

import com.norbedex.xsdazi.bean.SportMotionRecord;
import com.norbedex.xsdazi.bean.UserAccount;

import org.junit.Test;

public class RealmAccountRepositoryTest {
    /**
     * The repository shares this provider, so writes to provider.accountRealm and
     * provider.sportRealm are visible through it.
     */
    private final RealmProvider provider = new RealmProvider();
    private final RealmAccountRepository repository = new RealmAccountRepository(provider);

    @Test
    public void registeredAccountIsFoundAndSavingItsIdAgainOverwrites() {
        UserAccount user = new UserAccount();
        user.setId(41L);
        user.setAccount("repoTest41");
        user.setPsd("pw1");
        // Precondition: the account must be absent before the first save.
        assertFalse(repository.hasAccount("repoTest41"));
        provider.accountRealm.executeTransaction(new UserAccountSaveTransaction(user));
        assertTrue(repository.hasAccount("repoTest41"));
        user.setPsd("pw2");
        provider.accountRealm.executeTransaction(new UserAccountSaveTransaction(user));
        // a second provider sees the same store, as a later login screen would
        UserAccount found = new RealmProvider().accountRealm.where(UserAccount.class).equalTo("account", "repoTest41").findFirst();
        assertEquals("pw2", found.getPsd());
        // Exactly one row has id 41, so the second save replaced the first one instead of adding a
        // row.
        assertEquals(1, provider.accountRealm.where(UserAccount.class).equalTo("id", 41L).findAll().size());
    }

    @Test
    public void recordsAreFoundByOwnerAndTimeAndRealmsCloseOnce() {
        provider.sportRealm.executeTransaction(realm -> {
            realm.copyToRealm(record(7, 1000L, 2000L));
            realm.copyToRealm(record(7, 3000L, 4000L));
            realm.copyToRealm(record(8, 1000L, 2000L));
        });
        // Owner 8's record is left out; only owner 7's two records come back.
        assertEquals(2, repository.findRecords(7).size());
        for (SportMotionRecord r : repository.findRecords(7)) assertEquals(7, r.master);
        assertEquals(3000L, repository.findRecord(7, 3000L, 4000L).mStartTime);
        // The end time must match exactly; 5000 is not 4000, so nothing is found.
        assertNull(repository.findRecord(7, 3000L, 5000L));
        // The times match one of owner 7's records, but the owner differs.
        assertNull(repository.findRecord(8, 3000L, 4000L));
        repository.closeRealms();
        assertTrue(provider.accountRealm.isClosed() && provider.sportRealm.isClosed());
        // A second close does not throw.
        repository.closeRealms();
        // Once closed, any lookup throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> repository.hasAccount("repoTest41"));
    }

    /**
     * Builds an unmanaged record; copyToRealm stores a copy of it.
     */
    private static SportMotionRecord record(int master, long start, long end) {
        SportMotionRecord record = new SportMotionRecord();
        record.master = master;
        record.mStartTime = start;
        record.mEndTime = end;
        return record;
    }
}
