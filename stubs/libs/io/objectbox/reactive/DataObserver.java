// Stand-in for ObjectBox (io.objectbox.reactive.DataObserver): receives query results.
package io.objectbox.reactive;

public interface DataObserver<T> {
    void onData(T data);
}
