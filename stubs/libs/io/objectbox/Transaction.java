// Stand-in for ObjectBox (io.objectbox.Transaction): the store a cursor writes to.
package io.objectbox;

/**
 * This holds only the store, while ObjectBox's Transaction wraps a native transaction that is
 * committed, aborted and closed.
 */
public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
