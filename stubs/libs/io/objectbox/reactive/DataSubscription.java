// Stand-in for ObjectBox (io.objectbox.reactive.DataSubscription): ends an observer's subscription.
package io.objectbox.reactive;

public interface DataSubscription {
    void cancel();

    boolean isCanceled();
}
