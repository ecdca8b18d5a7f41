/*
 * Keeps the impression list in memory as a Maybe and falls back to protobuf storage when nothing
 * is cached.
 */
package app.core.messaging;

import java.util.Objects;

import campaigns.ImpressionList;
import maybes.EmptyMaybe;
import maybes.JustMaybe;
import plugins.RxHooks;
import rx.MaybeFlow;

public class ImpressionCache {
  public static final ImpressionList EMPTY_ITEM = ImpressionList.getDefaultInstance();
  public final ProtoStorage store;
  public MaybeFlow<ImpressionList> cache;

  public ImpressionCache(final ProtoStorage store) {
    // Starts empty, so the first getItems reads from the store.
    this.cache = (MaybeFlow<ImpressionList>) (MaybeFlow) EmptyMaybe.INSTANCE;
    this.store = store;
  }

  public MaybeFlow<ImpressionList> getItems() {
    // orElse reads the store only while cache is empty; the kind 0 callback sees each value read
    // from the store, and the kind 1 callback sees errors from either source.
    return cache
        .orElse(store.read(ImpressionList.parser()).doOnSuccess(new ImpressionCacheCallback(this, 0)))
        .doOnError(new ImpressionCacheCallback(this, 1));
  }

  public final void setItem(final ImpressionList item) {
    // A null item throws with "item is null"; otherwise later getItems calls return this item
    // without reading the store.
    Objects.requireNonNull(item, "item is null");
    cache = RxHooks.onAssembly(new JustMaybe<>(item));
  }
}
