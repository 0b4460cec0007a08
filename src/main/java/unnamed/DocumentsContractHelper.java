/*
 * Static facade over the platform DocumentsContract: each public method builds, inspects, creates,
 * renames or removes document URIs by passing its arguments unchanged to the platform. Some calls
 * go straight to DocumentsContract. The rest are routed through Api21Impl or Api24Impl, nested
 * classes grouped by the minimum API level they are tagged with. No state is held, so the methods
 * can be called in any order.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.FileNotFoundException;

public final class DocumentsContractHelper {

  /**
   * Same value as the path segment that marks tree URIs in DocumentsContract.
   */
  public static final String PATH_TREE = "tree";

  public static Uri buildChildDocumentsUri(String authority,
      String parentDocumentId) {
    return Api21Impl.buildChildDocumentsUri(authority, parentDocumentId);
  }

  /**
   * The children URI keeps treeUri as its root, so access follows the tree grant rather than a
   * per-document grant.
   */
  public static Uri buildChildDocumentsUriUsingTree(Uri treeUri,
      String parentDocumentId) {
    return Api21Impl.buildChildDocumentsUriUsingTree(treeUri, parentDocumentId);
  }

  public static Uri buildDocumentUri(String authority, String documentId) {
    return DocumentsContract.buildDocumentUri(authority, documentId);
  }

  public static Uri buildDocumentUriUsingTree(Uri treeUri,
      String documentId) {
    return Api21Impl.buildDocumentUriUsingTree(treeUri, documentId);
  }

  public static Uri buildTreeDocumentUri(String authority,
      String documentId) {
    return Api21Impl.buildTreeDocumentUri(authority, documentId);
  }

  public static Uri createDocument(ContentResolver contentResolver,
      Uri parentDocumentUri,
      String mimeType,
      String displayName) throws FileNotFoundException {
    return Api21Impl.createDocument(contentResolver, parentDocumentUri, mimeType, displayName);
  }

  public static String getDocumentId(Uri documentUri) {
    return DocumentsContract.getDocumentId(documentUri);
  }

  /**
   * Returns the tree's root document id, which differs from getDocumentId when the URI points to a
   * descendant inside a tree.
   */
  public static String getTreeDocumentId(Uri documentUri) {
    return Api21Impl.getTreeDocumentId(documentUri);
  }

  public static boolean isDocumentUri(Context context, Uri documentUri) {
    return DocumentsContract.isDocumentUri(context, documentUri);
  }

  public static boolean isTreeUri(Uri uri) {
    return Api24Impl.isTreeUri(uri);
  }

  /**
   * parentDocumentUri is required here, so a document linked under several parents is removed only
   * from the given one.
   */
  public static boolean removeDocument(ContentResolver contentResolver,
      Uri documentUri,
      Uri parentDocumentUri) throws FileNotFoundException {
    return Api24Impl.removeDocument(contentResolver, documentUri, parentDocumentUri);
  }

  public static Uri renameDocument(ContentResolver contentResolver,
      Uri documentUri,
      String displayName) throws FileNotFoundException {
    return Api21Impl.renameDocument(contentResolver, documentUri, displayName);
  }

  // Flag values matching DocumentsContract.Document
  public static final class DocumentFlags {
    /**
     * Callers test the bit with (flags & FLAG_VIRTUAL_DOCUMENT) != 0 without naming the platform
     * constant.
     */
    public static final int FLAG_VIRTUAL_DOCUMENT = 512;
  }

  /**
   * Groups the DocumentsContract calls tagged with a minimum API of 21; each method is a one-line
   * pass-through, so the level requirement sits in one place.
   */
  @MinApi(21)
  public static class Api21Impl {

    public static Uri buildChildDocumentsUri(String authority, String parentDocumentId) {
      return DocumentsContract.buildChildDocumentsUri(authority, parentDocumentId);
    }

    public static Uri buildChildDocumentsUriUsingTree(Uri treeUri, String documentId) {
      return DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, documentId);
    }

    public static Uri buildDocumentUriUsingTree(Uri treeUri, String documentId) {
      return DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
    }

    public static Uri buildTreeDocumentUri(String authority, String documentId) {
      return DocumentsContract.buildTreeDocumentUri(authority, documentId);
    }

    public static Uri createDocument(ContentResolver resolver, Uri parentDocumentUri, String mimeType,
        String displayName) throws FileNotFoundException {
      return DocumentsContract.createDocument(resolver, parentDocumentUri, mimeType, displayName);
    }

    public static String getTreeDocumentId(Uri documentUri) {
      return DocumentsContract.getTreeDocumentId(documentUri);
    }

    public static Uri renameDocument(ContentResolver resolver, Uri documentUri, String displayName)
        throws FileNotFoundException {
      return DocumentsContract.renameDocument(resolver, documentUri, displayName);
    }
  }

  /**
   * Holds the two calls tagged with a minimum API of 24: tree-URI detection and parent-aware
   * removal.
   */
  @MinApi(24)
  public static class Api24Impl {

    public static boolean isTreeUri(Uri uri) {
      return DocumentsContract.isTreeUri(uri);
    }

    public static boolean removeDocument(ContentResolver resolver, Uri documentUri,
        Uri parentDocumentUri) throws FileNotFoundException {
      return DocumentsContract.removeDocument(resolver, documentUri, parentDocumentUri);
    }
  }

}
