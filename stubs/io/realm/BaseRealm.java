// Stand-in for Realm Java's BaseRealm: what Realm and DynamicRealm share (configuration, transactions, close).
package io.realm;

public abstract class BaseRealm implements java.io.Closeable {
    final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.inTransaction();
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /**
     * Does nothing in this stub, unlike Realm, where it refreshes the instance and the objects and
     * results read from it.
     */
    public void refresh() {
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }
}
