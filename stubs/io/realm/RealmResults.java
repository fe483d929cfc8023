// Stand-in for Realm's RealmResults (io.realm): the objects a query matched, as a list.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A modifiable snapshot, unlike Realm's results, which update live and reject add and remove.
 */
public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> matches) {
        super(matches);
    }
}
