// Stand-in for ObjectBox (io.objectbox.reactive.SubscriptionBuilder): subscribes an observer to a query; the
// observer gets the current result at once and a new one after each change of the entity's box.
package io.objectbox.reactive;

import java.util.concurrent.Callable;

public class SubscriptionBuilder<T> {
    /** Where a subscription listens for changes (given by the query). */
    public interface Source {
        void addChangeListener(Runnable listener);

        void removeChangeListener(Runnable listener);
    }

    private final Source source;
    private final Callable<T> result;
    private Scheduler scheduler;

    public SubscriptionBuilder(Source source, Callable<T> result) {
        this.source = source;
        this.result = result;
    }

    public SubscriptionBuilder<T> on(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public DataSubscription observer(final DataObserver<T> observer) {
        final Scheduler target = scheduler;
        final Subscription subscription = new Subscription();
        subscription.listener = new Runnable() {
            @Override
            public void run() {
                if (subscription.canceled) return;
                final T data;
                try {
                    data = result.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                Runnable tell = new Runnable() {
                    @Override
                    public void run() {
                        if (!subscription.canceled) observer.onData(data);
                    }
                };
                // With no scheduler set, the observer runs on the thread that fired the change,
                // and the first result comes synchronously inside observer(). The ObjectBox
                // library instead delivers to observers on its own background threads by default.
                if (target != null) target.run(tell);
                else tell.run();
            }
        };
        subscription.source = source;
        source.addChangeListener(subscription.listener);
        subscription.listener.run();
        return subscription;
    }

    private static final class Subscription implements DataSubscription {
        volatile boolean canceled;
        Runnable listener;
        Source source;

        @Override
        public void cancel() {
            canceled = true;
            source.removeChangeListener(listener);
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }
    }
}
