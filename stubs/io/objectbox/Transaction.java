// A small in-memory replacement for ObjectBox (io.objectbox), used on Arm, where the registry serves no native library: transactions run directly (BoxStore.runInTx), so none is handed to the cursors.
package io.objectbox;

public class Transaction {
}
