/*
 * Plain holder pairing a contact's display name with its identifier string.
 */
package com.soltatia.treksounds.newBoard;

public class ContactsClass {
    public String mName, mContactId;

    public ContactsClass(String mName, String mContactId) {
        this.mName = mName;
        this.mContactId = mContactId;
    }
}
