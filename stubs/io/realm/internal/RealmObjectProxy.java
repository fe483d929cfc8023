// Stand-in for Realm's generated-proxy marker (io.realm.internal): no proxies exist here, so nothing implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    /**
     * Realm's own RealmObjectProxy also declares realmGet$proxyState(); this one does not.
     */
    void realm$injectObjectContext();
}
