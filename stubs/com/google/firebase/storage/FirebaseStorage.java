// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase, not served): files are served
// from the base URL in the system property soldemex.storage.url (a server on this machine);
// the bucket name is not used.
package com.google.firebase.storage;

public class FirebaseStorage {
    /** The system property giving the base URL the files are served under. */
    public static final String BASE_URL_PROPERTY = "soldemex.storage.url";

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance(String bucketUrl) {
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
