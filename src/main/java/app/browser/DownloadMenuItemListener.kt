/*
 * Downloads the image at the address the activity holds when the menu item is chosen. If either
 * storage permission is missing, it only asks for them. Once both are granted, it guesses a file
 * name from the address and swaps the extension for .png when its MIME type is unknown. It then
 * queues the file with the system download manager into the public Downloads folder and records
 * the name, time and path with the activity.
 */
package app.browser

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.view.MenuItem
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File

class DownloadMenuItemListener(private val activity: BrowserActivity) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val hasPermissions = permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        if (!hasPermissions) {
            // Nothing is downloaded on this click; the user must choose the item again once
            // permission is granted.
            ActivityCompat.requestPermissions(activity, permissions, 1)
        } else {
            val extension = MimeTypeMap.getFileExtensionFromUrl(activity.mImageDownloadUrl)
            // The address is passed both as the URL and as the content-disposition argument, with
            // the extension as the third argument.
            val filename = URLUtil.guessFileName(activity.mImageDownloadUrl, activity.mImageDownloadUrl, extension)
            var newFile = filename
            // Unknown MIME type: replace the file's extension with ".png"
            val mimeTypeFromExtension =
                if (extension != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) else null
            // Every occurrence of the last dot-suffix is replaced. For example, "pic.xyz" gives
            // extensionStr ".xyz" at index 3, so the builder gets "pic" plus ".png". The next
            // search from 7 finds nothing, so the result is "pic.png".
            if (mimeTypeFromExtension == null) {
                val dotIndex = filename.lastIndexOf(".")
                val extensionStr = filename.substring(dotIndex)
                var start = 0
                val segmentStartIndex = filename.indexOf(extensionStr, 0)
                if (segmentStartIndex >= 0) {
                    // The capacity allows for one replacement: the original length plus the
                    // difference between the four characters of ".png" and the old suffix.
                    val newStringBuilder = StringBuilder(filename.length + (4 - extensionStr.length))
                    var crIndex = segmentStartIndex
                    do {
                        newStringBuilder.append(filename, start, crIndex)
                        newStringBuilder.append(".png")
                        start = crIndex + extensionStr.length
                        crIndex = filename.indexOf(extensionStr, start, false)
                    } while (crIndex > 0)
                    // Copies whatever follows the last replaced occurrence.
                    newStringBuilder.append(filename, start, filename.length)
                    newFile = newStringBuilder.toString()
                }
            }
            val downloadRequest = DownloadManager.Request(Uri.parse(activity.mImageDownloadUrl))
            downloadRequest.allowScanningByMediaScanner()
            downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The file lands in the shared Downloads directory under the possibly renamed file
            // name.
            downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, newFile)
            val dlManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            dlManager.enqueue(downloadRequest)
            // Rebuilds the expected on-disk path of that same destination, so the activity's
            // download record points where the download manager writes.
            val fileToAdd = File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + newFile)
            activity.addDownload(newFile, System.currentTimeMillis(), fileToAdd.toString())
        }
        // Returning false leaves the menu event unconsumed, so later handlers may still act on it.
        return false
    }
}
