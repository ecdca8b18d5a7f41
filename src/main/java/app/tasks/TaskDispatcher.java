/*
 * Bundles many unrelated callbacks into one class: each constructor stores a receiver in target
 * and a selector in kind, and each interface method casts target back and branches on kind to run
 * the matching body. The bodies post a gzip JSON request over HTTP and report its status, group
 * database cursor rows into a map, complete tasks, delete stored crash reports once they are
 * enqueued, check campaign cache freshness, handle toolbar menu items, forward value changes to
 * view models, and log message impressions. Both fields are final, so an instance has no mutable
 * state of its own. A method must only be called on an instance built by a constructor whose kind
 * it handles; any other pairing falls into a default branch and fails with ClassCastException.
 */
package app.tasks;

import ai.LogTag;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.q_2;

import app.account.state.AccountDetailFragment;
import analyticsevents.AnalyticsTracker;
import app.callbacks.Loader;
import app.contacts.ContactDetailArgs;
import app.contacts.selection.ImportContactsFragment;
import app.core.HostActivity;
import app.core.messaging.CounterClient;
import app.core.messaging.CounterRequest;
import app.core.messaging.DocumentViewPresenter;
import app.core.messaging.ImpressionListener;
import app.core.messaging.ListenerRegistry;
import app.core.messaging.ProviderHolder;
import app.core.messaging.RealmResults;
import app.data2.Account2;
import app.data2.ModalMessage;
import app.document.filter.DocumentFilter;
import app.documents.filter.DocumentsFilterFragment;

import b2.CachedSizeRealmList;
import b2.ParsedResponse;
import b2.RequestBody;

import bj.PaymentEvent;

import c2.EventTransport;

import com.google.firebase.encoders.EncodingException;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.account.screens.create.CreateAccountActivity;
import com.zenvonor.accounting.account.screens.list.AccountFilterActivity;
import com.zenvonor.accounting.account.screens.list.AccountListViewModel;
import com.zenvonor.accounting.contacts.entities.ContactType;
import com.zenvonor.accounting.contacts.screens.create.CreateContactActivity;
import com.zenvonor.accounting.contacts.screens.details.ContactDetailActivity;
import com.zenvonor.accounting.contacts.screens.details.ContactDetailsViewModel;
import com.zenvonor.accounting.documents.screens.create.carriage.EditDocumentCarriageViewModel;
import com.zenvonor.accounting.documents.screens.details.ViewDocumentViewModel;
import com.zenvonor.accounting.documents.screens.list.DocumentsFragmentViewModel;
import com.zenvonor.accounting.documents.screens.voidinvoice.VoidInvoiceViewModel;
import com.zenvonor.accounting.globalsearch.GlobalSearchViewModel;

import server.NotifyingLiveData;

import emailscreen.EmailScreenView;

import g2.DocumentModel;

import h2.EventStore;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import l5.ExceptionFactory;
import app.databinding.FragmentDocumentsBinding;
import l5.TaskExecutors;

import mj.Intrinsics;

import mp.Consumer;

import p6.FilterMenuItem;

import q3.TaskCompletionHandler;

import quote.filter.SalesQuotesFilterFragment;

/**
 * Implements every callback interface it serves, so one instance can be handed to whichever
 * registration API matches its kind; the methods that branch on kind treat any unlisted value as
 * their default case.
 */
public final class TaskDispatcher implements i2.ExecutionGuard.Block, EventStore.LogTag, EventStore.CardView2, com.google.android.gms.tasks.a_2, LogTag, ai.Operation, ai.CardContent, Loader.Observer, wh.PaymentResources, RealmResults.CardView2, com.google.android.gms.tasks.b_2, Toolbar.f_2, n.ResultFunction, Consumer, NotifyingLiveData.ValueChangeListener {
    // Selects which of the wrapped callbacks this instance performs.
    public final int kind;
    /**
     * The receiver the selected callback acts on; each method casts it back to the type its
     * constructor accepted, so target and kind must always be set together as the constructors do.
     */
    public final Object target;

    /**
     * Each constructor fixes one kind for its receiver type; the numbers are only selectors
     * matched by the switch statements below, so adding a callback means choosing an unused number
     * and adding a matching case.
     */
    public TaskDispatcher(CardContent backend) {
        this.kind = 0;
        this.target = backend;
    }

    public TaskDispatcher(SQLiteDatabase database) {
        this.kind = 4;
        this.target = database;
    }

    public TaskDispatcher(SalesQuotesFilterFragment salesQuotesFilterFragment) {
        this.kind = 23;
        this.target = salesQuotesFilterFragment;
    }

    public TaskDispatcher(com.google.android.gms.tasks.c_2 task) {
        this.kind = 11;
        this.target = task;
    }

    public TaskDispatcher(com.google.firebase.remoteconfig.internal.c_2.a_2 fetchResponse) {
        this.kind = 17;
        this.target = fetchResponse;
    }

    public TaskDispatcher(AccountListViewModel accountListViewModel) {
        this.kind = 19;
        this.target = accountListViewModel;
    }

    public TaskDispatcher(ContactDetailActivity contactDetailActivity) {
        this.kind = 20;
        this.target = contactDetailActivity;
    }

    public TaskDispatcher(EditDocumentCarriageViewModel editDocumentCarriageViewModel) {
        this.kind = 24;
        this.target = editDocumentCarriageViewModel;
    }

    public TaskDispatcher(ViewDocumentViewModel viewDocumentViewModel) {
        this.kind = 25;
        this.target = viewDocumentViewModel;
    }

    public TaskDispatcher(DocumentsFragmentViewModel documentsFragmentViewModel) {
        this.kind = 27;
        this.target = documentsFragmentViewModel;
    }

    public TaskDispatcher(VoidInvoiceViewModel voidInvoiceViewModel) {
        this.kind = 28;
        this.target = voidInvoiceViewModel;
    }

    public TaskDispatcher(GlobalSearchViewModel globalSearchViewModel) {
        this.kind = 29;
        this.target = globalSearchViewModel;
    }

    public TaskDispatcher(DocumentModel documentModel) {
        this.kind = 2;
        this.target = documentModel;
    }

    public TaskDispatcher(ImportContactsFragment importContactsFragment) {
        this.kind = 21;
        this.target = importContactsFragment;
    }

    public TaskDispatcher(h2.CardContent cleaner) {
        this.kind = 1;
        this.target = cleaner;
    }

    public TaskDispatcher(h2.Uploader uploader) {
        this.kind = 3;
        this.target = uploader;
    }

    public TaskDispatcher(Map map) {
        this.kind = 5;
        this.target = map;
    }

    public TaskDispatcher(CountDownLatch countDownLatch) {
        this.kind = 7;
        this.target = countDownLatch;
    }

    public TaskDispatcher(ExceptionFactory exceptionFactory) {
        this.kind = 6;
        this.target = exceptionFactory;
    }

    public TaskDispatcher(app.core.messaging.PaymentResources campaignCache) {
        this.kind = 8;
        this.target = campaignCache;
    }

    public TaskDispatcher(ProviderHolder providerHolder) {
        this.kind = 12;
        this.target = providerHolder;
    }

    public TaskDispatcher(DocumentViewPresenter documentViewPresenter) {
        this.kind = 9;
        this.target = documentViewPresenter;
    }

    public TaskDispatcher(CounterClient counterClient) {
        this.kind = 13;
        this.target = counterClient;
    }

    public TaskDispatcher(FilterMenuItem filterMenuItem) {
        this.kind = 14;
        this.target = filterMenuItem;
    }

    public TaskDispatcher(TaskCompletionHandler taskCompletionHandler) {
        this.kind = 10;
        this.target = taskCompletionHandler;
    }

    public TaskDispatcher(EmailScreenView emailScreenView) {
        this.kind = 22;
        this.target = emailScreenView;
    }

    public TaskDispatcher(DocumentsFilterFragment documentsFilterFragment) {
        this.kind = 26;
        this.target = documentsFilterFragment;
    }

    public TaskDispatcher(AccountDetailFragment accountDetailFragment) {
        this.kind = 18;
        this.target = accountDetailFragment;
    }

    public TaskDispatcher(z1.EventSender eventSender) {
        this.kind = 16;
        this.target = eventSender;
    }

    /**
     * Only meaningful for kind 22. The incoming event is cast but not read; the new state is taken
     * from the send-me-copy switch in the view binding, so the presenter always gets the switch's
     * current checked value.
     */
    @Override
    public void applySwitchState(Object obj) {
        EmailScreenView emailScreenView = (EmailScreenView) this.target;
        PaymentEvent paymentEvent = (PaymentEvent) obj;
        Intrinsics.checkNotNullParameter(emailScreenView, "this$0");
        emailScreenView.getPresenter().onSwitchChanged(emailScreenView.getBinding().getSendMeCopySwitch().isChecked());
    }

    /**
     * Serves kinds 0, 5, 10, 13, 19, 25 and 27 explicitly; every other kind lands in the default
     * branch, which treats target as a global search view model.
     */
    @Override
    public Object dispatch(Object obj) {
        // Any Throwable raised below, including checked I/O exceptions, is rethrown unchanged
        // through rethrowUnchecked, so callers see the original exception type even though
        // dispatch declares none.
        try {
            switch (this.kind) {
                case 0: {
                    CardContent backend = (CardContent) this.target;
                    CardContent.Request request = (CardContent.Request) obj;
                    Objects.requireNonNull(backend);
                    x0.ViewBindings.debug("CctTransportBackend", "Making request to: %s", request.url);
                    // Opens a fresh connection per request; the URL comes from the request object,
                    // so a redirect result from an earlier call can be retried by building a
                    // request with the returned location.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically, so a 301, 302 or 307 reaches the
                    // status check below and is handed back to the caller with its Location URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    // The body is gzip-compressed on the way out and the server is told it may
                    // answer with gzip; the response branch below checks Content-Encoding before
                    // choosing whether to decompress.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Opening the output stream is where connection failures surface, so they are
                    // caught here and turned into a 500 result instead of propagating.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        y5.JsonRequestEncoder encoder = (y5.JsonRequestEncoder) backend.encoder;
                        RequestBody requestBody = request.requestBody;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                        // The encoder writes the request body as text through a writer layered on
                        // the gzip stream.
                        encoder.encode(requestBody, bufferedWriter);
                    } catch (ConnectException | UnknownHostException e) {
                        x0.ViewBindings.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CardContent.CardView2(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        x0.ViewBindings.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CardContent.CardView2(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    x0.ViewBindings.info("CctTransportBackend", "Status Code: " + responseCode);
                    x0.ViewBindings.info("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    x0.ViewBindings.info("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // Example: a 302 with a Location header yields a result of code 302, that URL
                    // and a wait of 0; the header value must parse as a URL or
                    // MalformedURLException propagates.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new CardContent.CardView2(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    // Any other non-200 status, such as 404 or 503, is returned with no redirect
                    // URL and a wait of 0, and the body is not read.
                    if (responseCode != 200) {
                        return new CardContent.CardView2(responseCode, null, 0L);
                    }
                    // Only a 200 reaches this point; the stream is unwrapped with GZIPInputStream
                    // when the server reports gzip encoding and read as-is otherwise.
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        // The response body is parsed as JSON and only its wait time in
                        // milliseconds is kept; all other response fields are dropped.
                        long waitMillis = ((ParsedResponse) CachedSizeRealmList.parse(new BufferedReader(new InputStreamReader(responseStream)))).waitMillis;
                        return new CardContent.CardView2(responseCode, null, waitMillis);
                    }
                }
                case 5: {
                    // Groups cursor rows by the id in column 0; the caller's map is filled in
                    // place and nothing is returned.
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    z1.CardView2 encoding = EventStore.encoding;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The first row for an id creates its set, and later rows with the same id
                        // add to that same set. For example, rows (7, a, b) and (7, c, d) leave
                        // one key 7 whose set holds two entries.
                        Set set = (Set) map.get(Long.valueOf(id));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(id), set);
                        }
                        // Columns 1 and 2 are read as strings, and the third constructor argument
                        // is always null.
                        set.add(new EventStore.CardContent(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
                case 10: {
                    TaskCompletionHandler taskCompletionHandler = (TaskCompletionHandler) this.target;
                    Throwable throwable = (Throwable) obj;
                    // The completion only accepts Exception, so other throwables, such as an
                    // Error, are wrapped in a RuntimeException that keeps the original as its
                    // cause.
                    if (throwable instanceof Exception) {
                        taskCompletionHandler.completion.setException((Exception) throwable);
                    } else {
                        taskCompletionHandler.completion.setException(new RuntimeException(throwable));
                    }
                    return hi.LogTag.INSTANCE;
                }
                case 13: {
                    CounterClient counterClient = (CounterClient) this.target;
                    CounterRequest counterRequest = (CounterRequest) obj;
                    // The loaded result is mapped with a mapper that holds both the client and the
                    // original request, so the mapping can refer back to what was asked for.
                    return counterClient.source.load(counterRequest).map(new g2.RequestResultMapper(counterClient, counterRequest));
                }
                // Kinds 19, 25 and 27 forward the argument to a static helper on their view model,
                // cast to that helper's parameter type.
                case 19:
                    return AccountListViewModel.accountsForFilter((AccountListViewModel) this.target, (AccountFilterActivity.FilterStatus) obj);
                case 25:
                    return ViewDocumentViewModel.lookupAttachments((ViewDocumentViewModel) this.target, (String) obj);
                case 27:
                    return DocumentsFragmentViewModel.queryDocuments((DocumentsFragmentViewModel) this.target, (DocumentFilter) obj);
                default:
                    return GlobalSearchViewModel.querySearchResults((GlobalSearchViewModel) this.target, (String) obj);
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public Object f(com.google.android.gms.tasks.c_2 task) {
        switch (this.kind) {
            case 6: {
                ExceptionFactory exceptionFactory = (ExceptionFactory) this.target;
                Objects.requireNonNull(exceptionFactory);
                // On success the enqueued report is logged at debug level, only when that level is
                // enabled for the tag, and its stored files are removed.
                if (task.o()) {
                    FragmentDocumentsBinding report = (FragmentDocumentsBinding) task.k();
                    String str = "Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId();
                    boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", 3);
                    if (isLoggable) {
                        Log.d("FirebaseCrashlytics", str, null);
                    }
                    q5.CardContent reportStore = exceptionFactory.reportStore;
                    String sessionId = report.getSessionId();
                    q5.CardView2 sessionFilter = new q5.CardView2(sessionId);
                    // Files whose names match the report's session id are collected from the
                    // regular, priority and native report directories and deleted; the result of
                    // each delete is ignored, so a file that cannot be removed stays on disk
                    // without an error.
                    for (File file : (ArrayList<File>) (ArrayList) q5.CardContent.combine(
                            q5.CardContent.listMatching(reportStore.reportsDir, sessionFilter),
                            q5.CardContent.listMatching(reportStore.priorityReportsDir, sessionFilter),
                            q5.CardContent.listMatching(reportStore.nativeReportsDir, sessionFilter))) {
                        file.delete();
                    }
                    return Boolean.TRUE;
                }
                // On failure the task's exception is logged and no files are deleted, so the
                // stored report stays on disk; the Boolean result tells the caller which path ran.
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.j());
                return Boolean.FALSE;
            }
            default: {
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                // Counts the latch down once per completed task whatever its outcome, so a thread
                // waiting on the latch is released on success or failure alike.
                ExecutorService executorService = TaskExecutors.executor;
                countDownLatch.countDown();
                return null;
            }
        }
    }

    @Override
    public void deliver(app.callbacks.CardView2 callback) {
        // Stores whatever the callback yields into the holder's value field, replacing any earlier
        // value.
        ProviderHolder providerHolder = (ProviderHolder) this.target;
        Objects.requireNonNull(providerHolder);
        providerHolder.value = callback.get();
    }

    @Override
    public boolean isCampaignEligible(Object obj) {
        app.core.messaging.PaymentResources campaignCache = (app.core.messaging.PaymentResources) this.target;
        l7.CalculatedSet2 campaign = (l7.CalculatedSet2) obj;
        Objects.requireNonNull(campaignCache);
        // An expiration of 0 means the campaign has none, and freshness then falls back to the
        // cache file's modification time.
        long expiration = campaign.getExpiration();
        long now = campaignCache.clock.now();
        // Example: with no expiration and a cache file last modified at time T, now = T plus 2
        // hours is eligible, while T plus 25 hours is not. A missing file always counts as
        // eligible, and a nonzero expiration is eligible only while now is before it.
        File file = new File(campaignCache.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        // Without an explicit expiration the cache file is considered fresh for one day.
        return expiration != 0 ? now < expiration : !file.exists() || now < TimeUnit.DAYS.toMillis(1L) + file.lastModified();
    }

    /**
     * Wraps the raw bytes in a transport event with default priority and a null first field, then
     * sends it with the default callbacks; it assumes the sender is an EventTransport and does not
     * report the outcome to the caller.
     */
    public void sendPayload(byte[] payload) {
        z1.EventSender eventSender = (z1.EventSender) this.target;
        z1.TransportEvent event = new z1.TransportEvent<>(null, payload, z1.EventPriority.DEFAULT);
        ((EventTransport) eventSender).send(event, app.splash.SendCallbacks.DEFAULT);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled = false;
        switch (this.kind) {
            // The save item reports handled even when no edit screen is opened, which happens when
            // callbacks or accountId are null or the fragment has no activity.
            case 18: {
                AccountDetailFragment accountDetailFragment = (AccountDetailFragment) this.target;
                String tag = AccountDetailFragment.TAG;
                Intrinsics.checkNotNullParameter(accountDetailFragment, "this$0");
                if (menuItem.getItemId() == R.id.action_save) {
                    if (accountDetailFragment.callbacks != null && accountDetailFragment.accountId != null) {
                        q_2 activity = accountDetailFragment.v();
                        if (activity != null) {
                            AnalyticsTracker analyticsTracker = accountDetailFragment.analytics;
                            // A null analytics tracker means the late-initialised property was
                            // never set; this throws rather than skipping the event.
                            if (analyticsTracker == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                            analyticsTracker.onEditAccountStarted();
                            HostActivity hostActivity = (HostActivity) activity;
                            String accountId = accountDetailFragment.accountId;
                            Intrinsics.checkNotNull(accountId);
                            CreateAccountActivity.Companion companion = CreateAccountActivity.companion;
                            Intent intent = new Intent(hostActivity, CreateAccountActivity.class);
                            intent.putExtra("id", accountId);
                            // The account edit screen is opened with the account id under the id
                            // extra; the result comes back to this fragment under request code
                            // 502.
                            accountDetailFragment.startActivityForResult(intent, 502);
                        }
                    }
                    handled = true;
                }
                return handled;
            }
            case 20: {
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) this.target;
                ContactDetailActivity.Companion companion = ContactDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(contactDetailActivity, "this$0");
                if (menuItem.getItemId() == R.id.action_save) {
                    ContactDetailsViewModel contactDetailsViewModel = contactDetailActivity.viewModel;
                    if (contactDetailsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // In selection mode, the contact id from the launching intent is returned with
                    // RESULT_OK and the screen closes. Only the edit path below sets handled.
                    if (contactDetailsViewModel.isSelect()) {
                        Intent intent = contactDetailActivity.getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "intent");
                        String contactId = new ContactDetailArgs(intent).contactId;
                        Intent result = new Intent();
                        result.putExtra("contactSelected", contactId);
                        contactDetailActivity.setResult(Activity.RESULT_OK, result);
                        contactDetailActivity.finish();
                    } else {
                        ContactDetailsViewModel contactDetailsViewModel2 = contactDetailActivity.viewModel;
                        if (contactDetailsViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Reads the contact id from the view model's live value; when it is null
                        // no edit screen opens, but the click still counts as handled.
                        String contactId = (String) contactDetailsViewModel2.getContactId().d();
                        if (contactId != null) {
                            contactDetailActivity.getAnalytics().onEditContactStarted();
                            ContactType.Type defaultContactType = ContactType.Type.Customer;
                            Intrinsics.checkNotNullParameter(defaultContactType, "defaultContactType");
                            // The edit screen receives the contact id, no address requirement, a
                            // Customer contact type and a flag not to force that type; its result
                            // returns under request code 205.
                            Intent intent = new Intent(contactDetailActivity, CreateContactActivity.class);
                            intent.putExtra("contactId", contactId);
                            intent.putExtra("requireAddress", false);
                            intent.putExtra("forceCustomerTypeId", defaultContactType.name());
                            intent.putExtra("forceContactType", false);
                            contactDetailActivity.startActivityForResult(intent, 205);
                        }
                        handled = true;
                    }
                }
                return handled;
            }
            case 21: {
                ImportContactsFragment importContactsFragment = (ImportContactsFragment) this.target;
                int defaultValue = ImportContactsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(importContactsFragment, "this$0");
                // Triggers the import for the import item, but this branch returns false in every
                // case, so the click is never reported as handled.
                if (menuItem.getItemId() == R.id.action_import) {
                    importContactsFragment.importSelectedContacts();
                }
                return false;
            }
            case 23: {
                SalesQuotesFilterFragment salesQuotesFilterFragment = (SalesQuotesFilterFragment) this.target;
                int defaultInt = SalesQuotesFilterFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(salesQuotesFilterFragment, "this$0");
                // Both filter fragments handle the save item the same way, by saving through their
                // presenter, and report any other item as unhandled.
                if (menuItem.getItemId() == R.id.action_save) {
                    salesQuotesFilterFragment.getPresenter().save();
                    handled = true;
                }
                return handled;
            }
            default: {
                DocumentsFilterFragment documentsFilterFragment = (DocumentsFilterFragment) this.target;
                int defaultValue = DocumentsFilterFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(documentsFilterFragment, "this$0");
                if (menuItem.getItemId() == R.id.action_save) {
                    documentsFilterFragment.getPresenter().save();
                    handled = true;
                }
                return handled;
            }
        }
    }

    @Override
    public void onComplete(wh.Emitter emitter) {
        // Only checks that the listener is set, throwing NullPointerException if it is not; the
        // emitter is not used.
        Objects.requireNonNull(((FilterMenuItem) this.target).listener);
    }

    @Override
    public com.google.android.gms.tasks.c_2 e(Object obj) {
        com.google.firebase.remoteconfig.internal.c_2.a_2 fetchResponse = (com.google.firebase.remoteconfig.internal.c_2.a_2) this.target;
        com.google.firebase.remoteconfig.internal.b_2 response = (com.google.firebase.remoteconfig.internal.b_2) obj;
        int[] intervals = com.google.firebase.remoteconfig.internal.c_2.j_3;
        return com.google.android.gms.tasks.d_2.e(fetchResponse);
    }

    @Override
    public Object execute() {
        // Kind 1 returns the cleaner's result; every other kind, in practice kind 2, reschedules
        // destinations and returns null.
        switch (this.kind) {
            case 1:
                return ((h2.CardContent) this.target).cleanUp();
            default: {
                DocumentModel documentModel = (DocumentModel) this.target;
                // Every destination loaded from the store is passed back to the scheduler with an
                // argument of 1, one call per destination.
                for (c2.Destination destination : documentModel.store.loadDestinations()) {
                    documentModel.scheduler.schedule(destination, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void onValueChanged(Object obj) {
        // Kind 24 forwards a Double amount to the carriage view model; every other kind forwards a
        // String reason to the void invoice view model.
        switch (this.kind) {
            case 24:
                EditDocumentCarriageViewModel.onAmountChanged((EditDocumentCarriageViewModel) this.target, (Double) obj);
                return;
            default:
                VoidInvoiceViewModel.updateReason((VoidInvoiceViewModel) this.target, (String) obj);
                return;
        }
    }

    @Override
    public void run() {
        DocumentViewPresenter presenter = (DocumentViewPresenter) this.target;
        RealmResults tracker = presenter.tracker;
        Account2 message = presenter.message;
        Objects.requireNonNull(tracker);
        // Test messages skip the installation-id lookup and impression logging, but listeners
        // below are still notified for them.
        if (!message.metadata.testMessage) {
            com.google.android.gms.tasks.c_2 idTask = tracker.installations.getId();
            idTask.f(new ImpressionListener(tracker, message, 1));
            boolean countsAsConversion = false;
            // Decides whether the impression also counts as a conversion; an unrecognised message
            // type is logged as an error and counted as not converting.
            switch (message.messageType) {
                case CARD: {
                    app.data2.CalculatedSet2 card = (app.data2.CalculatedSet2) message;
                    // A card counts only when both its primary and secondary actions are
                    // non-empty; for example, a card with only a primary action does not count.
                    if (!tracker.isEmptyAction(card.primaryAction) && !tracker.isEmptyAction(card.secondaryAction)) {
                        countsAsConversion = true;
                    }
                    break;
                }
                case MODAL:
                    countsAsConversion = !tracker.isEmptyAction(((ModalMessage) message).action);
                    break;
                case BANNER:
                    countsAsConversion = !tracker.isEmptyAction(((app.data2.CardContent) message).action);
                    break;
                case IMAGE_ONLY:
                    countsAsConversion = !tracker.isEmptyAction(((app.data2.PaymentResources) message).action);
                    break;
                default:
                    Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                    break;
            }
            tracker.logEvent(message, "fiam_impression", countsAsConversion);
        }
        // Each listener is notified on the shared registry executor rather than on the calling
        // thread, so notifications may run after run returns and in any order.
        for (ListenerRegistry.Entry entry : tracker.listenerRegistry.listeners.values()) {
            ThreadPoolExecutor threadPoolExecutor = ListenerRegistry.executor;
            Objects.requireNonNull(entry);
            threadPoolExecutor.execute(new w.ScrollToViewRunnable(entry, message));
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
