// Stand-in for ObjectBox (io.objectbox.reactive.Scheduler): where an observer is told.
package io.objectbox.reactive;

public interface Scheduler {
    void run(Runnable task);
}
