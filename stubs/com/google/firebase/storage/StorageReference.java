// Stand-in for com.google.firebase.storage.StorageReference (Firebase, not served): a path in the
// storage; its download URL is that path under the base URL that FirebaseStorage's system property
// gives, and with no such setting the task fails.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public Task<Uri> getDownloadUrl() {
        String baseUrl = System.getProperty(FirebaseStorage.BASE_URL_PROPERTY);
        if (baseUrl == null || baseUrl.isEmpty()) {
            return Tasks.forException(new IllegalStateException(
                    "No storage server: the system property " + FirebaseStorage.BASE_URL_PROPERTY + " is not set"));
        }
        return Tasks.forResult(Uri.parse(baseUrl.replaceAll("/+$", "") + "/" + path));
    }
}
