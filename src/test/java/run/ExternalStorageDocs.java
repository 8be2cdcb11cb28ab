/*
 * Lets DocumentFile code under Robolectric read and write real files under the emulated external
 * storage. Each document id of the form primary:path maps to a File through fileOf. query answers
 * single-document and children lookups from the file system. call creates and deletes files, and
 * openFile opens them. install registers the provider, takes a read and write grant on the tree,
 * and sends output streams for the two config files of one package straight to the files.
 */
package run;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The external storage documents provider over Robolectric's external storage, answering the
 * calls DocumentFile makes (a plain ContentProvider: Robolectric queries providers the pre-O way,
 * which DocumentsProvider refuses). Document "primary:a/b" is the file a/b there. The start command
 * registers it as the device's provider; tests install it with a grant.
 */
public final class ExternalStorageDocs extends ContentProvider {
    /**
     * Tree URI for the document primary:Android/data, with the colon and slashes percent-encoded.
     */
    public static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata";

    /**
     * Registers the provider and grants one app's Android/data folder (or, without perPackage, all
     * of Android/data). Streams to the app's config files go straight to the file: Robolectric
     * fails closing a provider's file descriptor stream.
     */
    public static void install(Context context, String packageName, boolean perPackage) {
        register();
        // With perPackage, package "x.y" gives the tree for primary:Android/data/x.y.
        Uri tree = Uri.parse(perPackage ? TREE + "%2F" + packageName : TREE);
        context.getContentResolver().takePersistableUriPermission(tree,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        streams(context, tree, packageName);
    }

    /**
     * Creates the provider under the external storage authority, so resolver calls on those URIs
     * reach this class.
     */
    public static void register() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.externalstorage.documents";
        Robolectric.buildContentProvider(ExternalStorageDocs.class).create(info);
    }

    /** Writes to one app's config files through the tree go straight to the files. */
    public static void streams(Context context, Uri tree, String packageName) {
        for (String name : new String[]{"customConfig.json", "extensionConfig.json"}) {
            // For package "x.y" this is Android/data/x.y/galriZo/config/customConfig.json, and the
            // document id is primary: followed by that path.
            String path = "Android/data/" + packageName + "/galriZo/config/" + name;
            Uri uri = DocumentsContract.buildDocumentUriUsingTree(tree, "primary:" + path);
            // Each open builds a new FileOutputStream on the file; a FileNotFoundException, such
            // as for a missing parent folder, is rethrown unchecked from the supplier.
            shadowOf(context.getContentResolver()).registerOutputStreamSupplier(uri, () -> {
                try {
                    return new FileOutputStream(file(path));
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /**
     * Paths are relative to the external storage directory that Robolectric provides.
     */
    public static File file(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /**
     * Drops the "primary:" prefix, so "primary:a/b" becomes the file a/b; the id must start with
     * that prefix.
     */
    private static File fileOf(String documentId) {
        return file(documentId.substring("primary:".length()));
    }

    /**
     * The columns returned when a query names none.
     */
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};

    /** The document's row with the columns asked for (all of COLUMNS for null). */
    private static void addRow(MatrixCursor cursor, String documentId) {
        File file = fileOf(documentId);
        Object[] row = new Object[cursor.getColumnCount()];
        for (int i = 0; i < row.length; i++) {
            switch (cursor.getColumnName(i)) {
                case Document.COLUMN_DOCUMENT_ID: row[i] = documentId; break;
                case Document.COLUMN_DISPLAY_NAME: row[i] = file.getName(); break;
                // Directories get the directory MIME type and every other file is reported as
                // JSON.
                case Document.COLUMN_MIME_TYPE: row[i] = file.isDirectory() ? Document.MIME_TYPE_DIR : "application/json"; break;
                // Every document reports the same write, delete and create flags.
                case Document.COLUMN_FLAGS: row[i] = Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE | Document.FLAG_DIR_SUPPORTS_CREATE; break;
                // Any other column, including the size, gets the file's length.
                default: row[i] = file.length();
            }
        }
        cursor.addRow(row);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String documentId = DocumentsContract.getDocumentId(uri);
        MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS : projection);
        // A children query lists the folder named by the id; when list gives null, for a missing
        // path or a plain file, the cursor stays empty.
        if (uri.getPath().endsWith("/children")) {
            String[] names = fileOf(documentId).list();
            for (String name : names == null ? new String[0] : names) {
                addRow(cursor, documentId + "/" + name);
            }
        } else if (fileOf(documentId).exists()) {
            addRow(cursor, documentId);
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The target document arrives as a URI in the extras, not in arg.
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
        String documentId = DocumentsContract.getDocumentId(uri);
        Bundle out = new Bundle();
        if (method.equals("android:createDocument")) {
            String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
            File file = new File(fileOf(documentId), name);
            try {
                // A directory MIME type makes folders with mkdirs; anything else makes an empty
                // file. If nothing is made, for example because the name already exists, an
                // IllegalStateException is thrown.
                boolean made = Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE)) ? file.mkdirs() : file.createNewFile();
                if (!made) {
                    throw new IllegalStateException("exists: " + file);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The new document's id is the parent id plus "/" and the name, built on the same tree
            // as the request.
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(uri, documentId + "/" + name));
        } else if (method.equals("android:deleteDocument")) {
            // Other method names fall through and get the empty bundle back.
            fileOf(documentId).delete();
        }
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode string, such as "w" or "rwt", is turned into the open flags.
        return ParcelFileDescriptor.open(fileOf(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // The document calls go through query, call and openFile, and the table operations below
        // return null or zero.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
