/*
 * Handles a fetched campaigns response in one of two ways chosen by kind: kind 0 persists it
 * through the owner's payment resources, and every other kind clears cached impressions for the
 * campaigns it names. Each branch builds a reactive chain and subscribes it at once with a
 * CompletionObserver, so the work starts inside accept and its outcome is never returned to the
 * caller.
 */
package app.core.messaging;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import app.tax.model.TaxUtils;
import callbacks.BoundCallback;
import campaigns.CampaignsResponse;
import completables.ResumeObserver;
import disposables.DisposableRefs;
import functions.Receiver;
import mapping.VisibilityMapper;
import maybes.FlatMapCompletable;
import messages.DisplayMessage;
import observers.CompletionObserver;
import plugins.RxHooks;
import rx.CompletableFlow;
import rx.CompletionListener;
import rx.SingleFlow;
import v4.Logger;

public final class ImpressionAction implements Receiver {
  public final int kind;
  public final StreamManager owner;

  public ImpressionAction(StreamManager owner, int i) {
    this.kind = i;
    this.owner = owner;
  }

  @Override
  public final void accept(Object object) {
    switch (kind) {
      default:
        CampaignsResponse status = (CampaignsResponse) object;
        final ImpressionCache cache = owner.impressionCache;
        Objects.requireNonNull(cache);
        // A set, so messages that share a campaign add one id: three messages over two campaigns
        // give two ids.
        HashSet<String> impressionsToClear = new HashSet();
        Iterator<DisplayMessage> it = status.getMessages().iterator();
        while (it.hasNext()) {
          DisplayMessage next = it.next();
          // A payload type with ordinal 1 takes the campaign id from the primary payload; any
          // other type takes it from the secondary payload.
          impressionsToClear.add(
              VisibilityMapper.hasOrdinal(next.getPayloadType(), 1)
                  ? next.getPrimaryPayload().getCampaignId()
                  : next.getSecondaryPayload().getCampaignId());
        }
        Logger.debug("Potential impressions to clear: " + impressionsToClear.toString());
        SingleFlow items =
            cache.getItems().toSingle(ImpressionCache.EMPTY_ITEM);
        BoundCallback clearCallback = new BoundCallback(cache, impressionsToClear);
        Objects.requireNonNull(items);
        CompletionListener listener = new CompletionObserver();
        try {
          FlatMapCompletable.InnerObserver inner = new FlatMapCompletable.InnerObserver<>(listener, clearCallback);
          listener.onSubscribe(inner);
          items.subscribe(inner);
          return;
        } catch (NullPointerException e) {
          throw e;
        } catch (Throwable ex) {
          Throwable th = ex;
          TaxUtils.rethrowFatal(th);
          RxHooks.onError(th);
          NullPointerException npe =
              new NullPointerException(
                  "Actually not, but can't pass out an exception otherwise...");
          npe.initCause(th);
          throw npe;
        }
      case 0:
        CampaignsResponse status2 = (CampaignsResponse) object;
        PaymentResources paymentResources = owner.paymentResources;
        // The bound callback and then STEP_3's log run only after the write completes; errors go
        // to ERROR_HANDLER.
        CompletableFlow write =
            paymentResources
                .storage
                .write(status2)
                .doOnComplete(new BoundCallback(paymentResources, status2))
                .doOnComplete(ActionDispatcher.STEP_3)
                .doOnError(MessagingHandlers.ERROR_HANDLER);
        CompletionObserver observer = new CompletionObserver();
        try {
          // STEP_4's kind 4 apply maps any error to the completed completable, so a failed write
          // still ends as a completion; the observer's disposable is set once before subscribing.
          ResumeObserver resumeObserver = new ResumeObserver(observer, ActionDispatcher.STEP_4);
          DisposableRefs.setOnce(observer, resumeObserver);
          write.subscribe(resumeObserver);
          return;
        } catch (NullPointerException e2) {
          throw e2;
        } catch (Throwable t) {
          TaxUtils.rethrowFatal(t);
          RxHooks.onError(t);
          NullPointerException npe2 =
              new NullPointerException("Actually not, but can't pass out an exception otherwise...");
          npe2.initCause(t);
          throw npe2;
        }
    }
  }
}
