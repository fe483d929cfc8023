package com.norbedex.xsdazi.bean;

import io.realm.RealmObject;

/**
 * One stored run: its owner's account number and its start and end times in milliseconds.
 */
public class SportMotionRecord extends RealmObject {
    /**
     * Owner, start and end together pick out one run when it is looked up.
     */
    public int master;
    public long mStartTime;
    public long mEndTime;
}
