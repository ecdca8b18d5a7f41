/*
 * Bundles many unrelated small behaviours behind one object: the integer kind records which
 * constructor built it, and value holds that constructor's object. Most instance methods cast
 * value to the type they need, so each works only on an instance built by the matching
 * constructor. For example, the notification-parameter readers need the Bundle from the Bundle
 * constructor, and the write methods need the stream from newByteStream. The largest group reads
 * push-message parameters from a Bundle: it resolves short "gcm.n." keys to their
 * "gcm.notification." forms, parses ints, booleans and JSON arrays, and builds localized text from
 * resource keys and arguments. Other groups turn a cursor into a key-value map, map a registration
 * task result to a token or an IOException, pick keyframe animations, build alphabetic section
 * headers, check key arrays, and append bytes to an in-memory stream.
 */
package app.core;

import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.google.android.gms.tasks.Task;
import com.zenvonor.accounting.database.entities.Alphabetized;
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings;

import app.data.KeyframeProvider;
import app.data.QueryHolder;

import datedsections.TextDecorationTag;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import rows.ActionRowView;

import org.bouncycastle.util.Encodable;
import org.bouncycastle.util.io.TeeInputStream;
import org.json.JSONArray;
import org.json.JSONException;

import animatable.MapQuery;

import source.KeyframeSource;

import flags.ObservableFlag;

import messaging.RegistrationClient;
import messaging.TaskRunner;
import messaging.Config;

import functions.Function1;
import runtime.Intrinsics;
import collections.EmptyLists;
import app.concurrency.CacheFactory;
import typecheck.TypeCheckerHolder;
import data.config.SwitchState;
import util.items.ItemHolder;
import app.settings.AppSettings;

import platform.OsHelper;
import platform.PlatformHelper;
import platform.WindowsHelper;
import animation.Animatable;
import animation.KeyframeAnimation;
import animation.PathKeyframeAnimation;
import keyframe.Keyframe;
import maps.SmallMap;
import descriptors.ClassSourceFinder;
import descriptors.DescriptorProvider;
import descriptors.Tracker;
import deserialization.Kinds;
import deserialization.ModuleInfo;
import deserialization.ModuleResolver;
import deserialization.Options;
import deserialization.Settings;
import lookup.ExternalSources;
import lookup.Lookups;
import lookup.Resolver;
import fragments.PackageFragments;
import diagnostic.ErrorReporter;
import builtins.DeclarationContainer;
import jvm.ClassDescriptorImpl;
import parts.Annotations;
import parts.Types;
import protocol.Tokens;
import crypto.KeyParams;
import util.ArrayUtils;
import support.Holder;
import cache.ExpiringCache;
import streams.DigestSource;
import streams.InputStreamWrapper;

public class ProductLogic implements MapQuery, KeyframeProvider, com.google.android.gms.tasks.a_2, KeyframeSource, ActionRowView, ObservableFlag {
    // selects which kind of object is held in value
    public int kind;
    /**
     * Its runtime type depends on kind, and a method called on an instance of the wrong kind fails
     * with a ClassCastException at its cast.
     */
    public Object value;

    /**
     * True only when "gcm.n.e", or its long form "gcm.notification.e", holds exactly "1"; "true"
     * gives false here, unlike getBooleanParam.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static String stripGcmPrefix(String str) {
        // "gcm.n." is six characters, so "gcm.n.title" becomes "title"; any other string,
        // including a long-form "gcm.notification.title", comes back unchanged.
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    public ProductLogic(Bundle bundle) {
        this.kind = 9;
        // Stores a copy, so later puts or removes on the caller's bundle are not seen by the
        // parameter readers.
        this.value = new Bundle(bundle);
    }

    /**
     * Walks the tree depth first, adding matching files to list. A non-directory argument adds
     * nothing, and an unreadable directory gives a null listing and is skipped. Directories whose
     * names start with "." are not entered, but files with such names are still tested.
     */
    public void collectFontFiles(File file, List<URI> list) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    if (!file2.isDirectory()) {
                        if (isFontFile(file2)) {
                            list.add(file2.toURI());
                        }
                    } else if (!file2.getName().startsWith(".")) {
                        collectFontFiles(file2, list);
                    }
                }
            }
        }
    }

    public boolean isFontFile(File file) {
        String lowerCase = file.getName().toLowerCase();
        // The test ignores case, so "Font.TTF" matches. Names starting with "fonts." are excluded,
        // for example "Fonts.ttf" lowercases to "fonts.ttf" and is rejected.
        return (lowerCase.endsWith(".ttf") || lowerCase.endsWith(".otf") || lowerCase.endsWith(".pfb") || lowerCase.endsWith(".ttc")) && !lowerCase.startsWith("fonts.");
    }

    public OsHelper createOsSpecificHelper() {
        // Android is checked by vendor before os.name is read, so an Android runtime gets
        // PlatformHelper(0) whatever its OS name.
        if (System.getProperty("java.vendor").equals("The Android Project")) {
            return new PlatformHelper(0);
        }
        String property = System.getProperty("os.name");

        if (property.startsWith("Windows")) {
            return new WindowsHelper();
        }

        if (property.startsWith("Mac")) {
            return new PlatformHelper(1);
        }
        // Any OS name not starting with "Windows" or "Mac", such as "Linux", falls through to
        // here.
        return new PlatformHelper(2);
    }

    public ProductLogic(QueryHolder queryHolder) {
        this.kind = 6;
        this.value = queryHolder;
    }

    @Override
    public Object queryToMap() {
        Map map;
        QueryHolder queryHolder = (QueryHolder) this.value;
        // Reads every row (no selection or ordering); column 0 of QueryHolder.COLUMNS becomes the
        // key and column 1 the value.
        Cursor query = queryHolder.db.query(queryHolder.table, QueryHolder.COLUMNS, null, null, null);

        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();

            if (count == 0) {
                map = Collections.emptyMap();
            } else {
                // Small results use SmallMap. Larger ones use a HashMap whose capacity rounds up
                // to a power of two of at least count, with load factor 1.0, so it never rehashes.
                // For example, 300 rows give capacity 512 and resize threshold 512. In the HashMap
                // a later row with a repeated key replaces the earlier value.
                map = count <= 256 ? new SmallMap(count) : new HashMap(count, 1.0f);
                while (query.moveToNext()) {
                    map.put(query.getString(0), query.getString(1));
                }
            }
            return map;
        } finally {
            // The finally block closes the cursor on every path, including the empty-map return
            // and a failure while reading rows.
            query.close();
        }
    }

    /**
     * Wraps the given parts into one ModuleResolver stored in value, filling the remaining
     * arguments with fixed singletons. Annotations and types come from the declaration container's
     * customizer when it is a ClassDescriptorImpl. If it is not one, or the customizer gives null,
     * they fall back to Annotations.Empty and Types.Default. Only kotlinTypeChecker is checked for
     * null here.
     */
    public ProductLogic(CacheFactory cacheFactory, DescriptorProvider descriptorProvider, ModuleInfo moduleInfo, ExternalSources externalSources, Lookups lookups, PackageFragments packageFragments, ClassSourceFinder classSourceFinder, Settings settings, ErrorReporter errorReporter, Options options, TypeCheckerHolder kotlinTypeChecker) {
        ClassDescriptorImpl classDescriptor;
        Annotations emptyAnnotations;
        Types types;

        this.kind = 20;
        Intrinsics.checkNotNullParameter(kotlinTypeChecker, "kotlinTypeChecker");
        DeclarationContainer d = descriptorProvider.getDeclarationContainer();
        if (d instanceof ClassDescriptorImpl) {
            classDescriptor = (ClassDescriptorImpl) d;
        } else {
            classDescriptor = null;
        }
        Kinds.Default kindResolver = Kinds.Default.INSTANCE;
        Resolver errorReporter2 = Resolver.INSTANCE;
        EmptyLists emptyList = EmptyLists.INSTANCE;
        if (classDescriptor == null) {
            emptyAnnotations = null;
        } else {
            emptyAnnotations = classDescriptor.getCustomizer();
        }
        if (emptyAnnotations == null) {
            emptyAnnotations = Annotations.Empty.INSTANCE;
        }
        if (classDescriptor == null) {
            types = null;
        } else {
            types = classDescriptor.getCustomizer();
        }
        if (types == null) {
            types = Types.Default.INSTANCE;
        }
        Tokens tokens = Tokens.INSTANCE;
        kotlin.reflect.jvm.internal.impl.protobuf.e_2 extensionRegistryLite = Tokens.EXTENSION_REGISTRY;
        ItemHolder itemHolder = new ItemHolder(cacheFactory, emptyList);
        this.value = new ModuleResolver(cacheFactory, descriptorProvider, moduleInfo, externalSources, lookups, packageFragments, kindResolver, settings, errorReporter, errorReporter2, emptyList, classSourceFinder, options, emptyAnnotations, types, extensionRegistryLite, kotlinTypeChecker, itemHolder, null, 262144);
    }

    @Override
    public void addCount(long j) {
        ((AtomicLong) this.value).getAndAdd(j);
    }

    public ProductLogic(Holder holder) {
        this.kind = 5;
        this.value = holder;
    }

    @Override
    public void c(Task task) {
        // The task argument is not read. Kind 10 finishes its TaskRunner.Handle; every other kind
        // treats value as a ScheduledFuture and cancels it with false, so a run already in
        // progress is not interrupted.
        switch (this.kind) {
            case 10:
                int i = Config.mode;
                ((TaskRunner.Handle) this.value).finish();
                return;
            default:
                ((ScheduledFuture) this.value).cancel(false);
                return;
        }
    }

    /**
     * Checks run in order. A null params throws NullPointerException, as does a null array or any
     * null element. A count other than params.keyCount throws "wrong publicKey size", and any
     * element whose length differs from params.keyLength throws "wrong publicKey format". The
     * stored value is the result of ArrayUtils.clone, not bArr itself.
     */
    public ProductLogic(KeyParams params, byte[][] bArr) {
        this.kind = 25;
        Objects.requireNonNull(params, "params == null");

        if (ArrayUtils.isNullOrContainsNull(bArr)) {
            throw new NullPointerException("publicKey byte array == null");
        } else if (bArr.length != params.keyCount) {
            throw new IllegalArgumentException("wrong publicKey size");
        } else {
            for (byte[] bArr2 : bArr) {
                if (bArr2.length != params.keyLength) {
                    throw new IllegalArgumentException("wrong publicKey format");
                }
            }
            this.value = ArrayUtils.clone(bArr);
        }
    }

    @Override
    public Animatable<PointF, PointF> createKeyframes() {
        // The first keyframe alone decides the type: static gives a KeyframeAnimation in mode 1,
        // otherwise a PathKeyframeAnimation over the whole list. An empty list throws
        // IndexOutOfBoundsException. The default list from the int constructor with kind 4 holds
        // one keyframe at (0, 0).
        if (((Keyframe) ((List) this.value).get(0)).isStatic()) {
            return (Animatable<PointF, PointF>) (Animatable) new KeyframeAnimation((List) this.value, 1);
        }
        return new PathKeyframeAnimation((List) this.value);
    }

    public ProductLogic(InputStreamWrapper inputStreamWrapper) {
        this.kind = 23;
        this.value = inputStreamWrapper;
    }

    @Override
    public Object f(Task task) {
        try {
            // Fails at once if value is null, before the task result is read.
            Objects.requireNonNull((RegistrationClient) this.value);
            // A task that failed with an IOException has it rethrown directly by getResult, so it
            // leaves f unwrapped.
            Bundle bundle = (Bundle) task.getResult(IOException.class);

            // Checks run in order. "registration_id" is returned when present; otherwise
            // "unregistered" is returned when present. Otherwise "error" decides the exception:
            // "RST" becomes INSTANCE_ID_RESET and any other text is used as the message. A bundle
            // with none of these, or a null bundle, gives SERVICE_NOT_AVAILABLE.
            if (bundle != null) {
                String string = bundle.getString("registration_id");
                if (string == null) {
                    String string2 = bundle.getString("unregistered");
                    if (string2 != null) {
                        return string2;
                    }
                    String string3 = bundle.getString("error");
                    if ("RST".equals(string3)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (string3 != null) {
                        throw new IOException(string3);
                    } else {
                        String valueOf = String.valueOf(bundle);
                        // The 21 extra characters are the length of "Unexpected response: ", so
                        // the builder never grows.
                        StringBuilder sb = new StringBuilder(valueOf.length() + 21);
                        sb.append("Unexpected response: ");
                        sb.append(valueOf);
                        // The fresh Throwable only attaches the current stack trace to the
                        // warning; it is not thrown.
                        Log.w("FirebaseMessaging", sb.toString(), new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return string;
            }
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            // Checked exceptions such as the IOException above pass through sneakyThrow unchanged,
            // because the Object-returning f cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    public ProductLogic(ViewGroup viewGroup) {
        this.kind = 2;
        // Keeps the group's overlay rather than the group, so removeOverlayView acts on overlay
        // views only.
        this.value = viewGroup.getOverlay();
    }

    public void removeOverlayView(View view) {
        ((ViewGroupOverlay) this.value).remove(view);
    }

    /**
     * value must be a Function1 from index to Alphabetized (kind 13). A section starts when the
     * item has a letter and is at index 0, or when the previous item is null or has a different
     * letter; the id is then that letter, otherwise "". For example, letters A, A, B at indexes 0
     * to 2 give ("A", start), ("", not start), ("B", start). isSectionEnd stays false on every
     * path.
     */
    public TextDecorationTag buildSectionHeader(int i) {
        Alphabetized alphabetized = (Alphabetized) ((Function1) this.value).invoke(i);
        Character groupByLetter;
        String sectionId;
        boolean isSectionStart;
        boolean isSectionEnd = false;

        // A null item, or one with no letter, yields the empty id with no section start.
        if (alphabetized == null) {
            groupByLetter = null;
        } else {
            groupByLetter = alphabetized.groupByLetter();
        }

        if (groupByLetter != null) {
            groupByLetter = Character.valueOf(groupByLetter.charValue());
            if (i == 0) {
                sectionId = String.valueOf(groupByLetter);
                isSectionStart = true;
            } else {
                Alphabetized previousItem = (Alphabetized) ((Function1) this.value).invoke(i - 1);
                boolean isSameGroup;
                if (previousItem == null || previousItem.groupByLetter() != groupByLetter.charValue()) {
                    isSameGroup = false;
                } else {
                    isSameGroup = true;
                }
                if (!isSameGroup) {
                    sectionId = String.valueOf(groupByLetter);
                    isSectionStart = true;
                } else {
                    isSectionStart = false;
                    sectionId = "";
                }
            }
        } else {
            isSectionStart = false;
            sectionId = "";
        }
        return new TextDecorationTag(sectionId, isSectionStart, isSectionEnd, 4);
    }

    public ProductLogic(Realm realm) {
        this.kind = 14;
        this.value = realm;
    }

    public boolean getBooleanParam(String str) {
        String string = ((Bundle) this.value).getString(resolveKey(str));
        // Accepts "1" or any case of "true"; a missing key, "0" or "yes" gives false.
        if ("1".equals(string) || Boolean.parseBoolean(string)) {
            return true;
        }
        return false;
    }

    public RealmFinancialSettings getFinancialSettings() {
        Realm database = (Realm) this.value;
        // Realm's checkIfValid throws IllegalStateException if the realm is closed or used from
        // another thread, before any query runs.
        database.checkIfValid();
        RealmFinancialSettings settings = (RealmFinancialSettings) new RealmQuery(database, RealmFinancialSettings.class).findFirst();
        // With no stored settings row, it returns a newly built default object that this method
        // does not add to the realm.
        return settings == null ? new RealmFinancialSettings(null, 0, null, null, null, false, null, null, null, 0.0d, null, false, null, null, false, false, 65535, null) : settings;
    }

    /**
     * value is a HashMap from object to a HashMap of attribute name to float array (kind 1). NaN
     * is returned when the object, its inner map, the attribute or its array is missing, or when i
     * is past the end; for example, a length-2 array with i = 2 gives NaN. A negative i still
     * passes the length check and throws ArrayIndexOutOfBoundsException.
     */
    public float getFloatValue(Object obj, String str, int i) {
        if (!((HashMap) this.value).containsKey(obj)) {
            return Float.NaN;
        }

        HashMap map = (HashMap) ((HashMap) this.value).get(obj);
        if (map != null && map.containsKey(str)) {
            float[] fArr = (float[]) map.get(str);

            if (fArr == null) {
                return Float.NaN;
            }
            if (fArr.length > i) {
                return fArr[i];
            }
        }
        return Float.NaN;
    }

    public Integer getIntParam(String str) {
        String string = ((Bundle) this.value).getString(resolveKey(str));
        // Missing or empty text gives null without logging. Non-numeric text such as "12a" is
        // logged and also gives null, so callers cannot tell the two cases apart.
        if (!TextUtils.isEmpty(string)) {
            try {
                return Integer.parseInt(string);
            } catch (NumberFormatException unused) {
                String stripGcmPrefix = stripGcmPrefix(str);
                // The 38 extra characters are the fixed text around the key and value: 24 for the
                // prefix, 1 for "(", and 13 for ") into an int".
                StringBuilder sb = new StringBuilder(stripGcmPrefix.length() + 38 + string.length());
                sb.append("Couldn't parse value of ");
                sb.append(stripGcmPrefix);
                sb.append("(");
                sb.append(string);
                sb.append(") into an int");
                Log.w("NotificationParams", sb.toString());
                return null;
            }
        } else {
            return null;
        }
    }

    public JSONArray getJsonParam(String str) {
        String string = ((Bundle) this.value).getString(resolveKey(str));
        if (!TextUtils.isEmpty(string)) {
            try {
                return new JSONArray(string);
            } catch (JSONException unused) {
                String stripGcmPrefix = stripGcmPrefix(str);
                // The 50 extra characters cover the fixed text: 23 before the key, 2 for ": ", and
                // 25 after the value.
                StringBuilder sb = new StringBuilder(stripGcmPrefix.length() + 50 + string.length());
                sb.append("Malformed JSON for key ");
                sb.append(stripGcmPrefix);
                sb.append(": ");
                sb.append(string);
                sb.append(", falling back to default");
                Log.w("NotificationParams", sb.toString());
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * str is the package used to look up resources, and str2 is the parameter key. Literal text
     * under str2 wins. Otherwise str2 + "_loc_key" must name a string resource, formatted with the
     * elements of the JSON array under str2 + "_loc_args". For example, "gcm.n.title_loc_key" =
     * "greeting" with args ["x"] returns the "greeting" resource formatted with "x". Each lookup
     * goes through resolveKey, so long-form keys are found too.
     */
    public String getLocalizedString(Resources resources, String str, String str2) {
        int identifier;
        String rawString = getRawString(str2);
        if (!TextUtils.isEmpty(rawString)) {
            return rawString;
        }

        String rawString2 = getRawString(str2.concat("_loc_key"));
        if (TextUtils.isEmpty(rawString2)) {
            return null;
        }

        identifier = resources.getIdentifier(rawString2, "string", str);
        // getIdentifier returns 0 when no such resource exists, which ends with null after a
        // warning.
        if (identifier == 0) {
            String stripGcmPrefix = stripGcmPrefix(str2.concat("_loc_key"));
            // The 49 extra characters are the two fixed phrases: 21 in " resource not found: " and
            // 28 in " Default value will be used.".
            StringBuilder sb = new StringBuilder(stripGcmPrefix.length() + 49 + str2.length());
            sb.append(stripGcmPrefix);
            sb.append(" resource not found: ");
            sb.append(str2);
            sb.append(" Default value will be used.");
            Log.w("NotificationParams", sb.toString());
            return null;
        }

        JSONArray jsonParam = getJsonParam(str2.concat("_loc_args"));
        String[] strArr = null;
        // Malformed or missing args give null here, so the resource is then returned without
        // formatting; optString turns each element into text, including numbers.
        if (jsonParam != null) {
            int length = jsonParam.length();
            strArr = new String[length];
            for (int i = 0; i < length; i++) {
                strArr[i] = jsonParam.optString(i);
            }
        }
        if (strArr == null) {
            return resources.getString(identifier);
        }
        try {
            // A format string with more placeholders than supplied arguments throws
            // MissingFormatArgumentException, which is logged and turned into null.
            return resources.getString(identifier, strArr);
        } catch (MissingFormatArgumentException e) {
            String stripGcmPrefix = stripGcmPrefix(str2);
            String arguments = Arrays.toString(strArr);
            StringBuilder sb = new StringBuilder(stripGcmPrefix.length() + 58 + arguments.length());
            sb.append("Missing format argument for ");
            sb.append(stripGcmPrefix);
            sb.append(": ");
            sb.append(arguments);
            sb.append(" Default value will be used.");
            Log.w("NotificationParams", sb.toString(), e);
            return null;
        }
    }

    public String getRawString(String str) {
        return ((Bundle) this.value).getString(resolveKey(str));
    }

    public String resolveKey(String str) {
        // The key passes unchanged when it exists as given or does not start with "gcm.n.".
        // Otherwise its long form is used only if that exists; for example, "gcm.n.title" becomes
        // "gcm.notification.title" when only the latter is stored.
        if (((Bundle) this.value).containsKey(str) || !str.startsWith("gcm.n.")) {
            return str;
        }
        String replace = str.startsWith("gcm.n.") ? str.replace("gcm.n.", "gcm.notification.") : str;

        if (((Bundle) this.value).containsKey(replace)) {
            return replace;
        }
        return str;
    }

    /**
     * Returns a copy keeping only "from" and keys starting with "google.c.a."; the stored bundle
     * is left unchanged.
     */
    public Bundle filterMessageBundle() {
        Bundle bundle = new Bundle((Bundle) this.value);
        // The loop reads the original key set and removes from the copy, so no set is changed
        // while it is being iterated.
        for (String str : ((Bundle) this.value).keySet()) {
            boolean contains = str.startsWith("google.c.a.");
            if (str.equals("from") || contains) {
            } else {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    public ProductLogic(ScheduledFuture scheduledFuture) {
        this.kind = 11;
        this.value = scheduledFuture;
    }

    public ProductLogic(RegistrationClient registrationClient) {
        this.kind = 8;
        this.value = registrationClient;
    }

    public ProductLogic(TaskRunner.Handle handle) {
        this.kind = 10;
        this.value = handle;
    }

    public ProductLogic(Function1 function1) {
        this.kind = 13;
        this.value = function1;
    }

    public ProductLogic(Boolean bool) {
        this.kind = 18;
        this.value = new SwitchState(bool, 1);
    }

    public ProductLogic(Field field) {
        this.kind = 12;
        this.value = field;
    }

    public ProductLogic(List list) {
        this.kind = 4;
        this.value = list;
    }

    public ProductLogic(Tracker tracker) {
        this.kind = 19;
        this.value = tracker;
    }

    public ProductLogic(AppSettings appSettings) {
        this.kind = 16;
        this.value = null;
        this.value = appSettings;
    }

    public ProductLogic(int i, long j, TimeUnit timeUnit) {
        this.kind = 21;
        this.value = new ExpiringCache(i, j, timeUnit);
    }

    /**
     * The kind comes from the caller. Kinds 1, 4, 17, 21 and 24 get specific starting values,
     * kinds 7 and 15 leave value null, and any other kind gets an empty ArrayDeque.
     */
    public ProductLogic(int i) {
        this.kind = i;

        switch (i) {
            case 1:
                this.value = new HashMap();
                return;
            case 4:
                this.value = Collections.singletonList(new Keyframe<>(new PointF(0.0f, 0.0f)));
                return;
            case 7:
                return;
            case 15:
                this.value = null;
                return;
            case 17:
                this.value = new AtomicLong();
                return;
            case 21:
                // Uses the same ExpiringCache as the three-argument constructor, with 5 and five
                // minutes as the preset arguments.
                this.value = new ExpiringCache(5, 5L, TimeUnit.MINUTES);
                return;
            case 24:
                this.value = new ByteArrayOutputStream();
                return;
            default:
                this.value = new ArrayDeque();
                return;
        }
    }

    /**
     * Gives the kind-24 stream that writeInt, writeBytes, writeEncodable and toByteArray2 all
     * need; the write methods return this so calls can be chained.
     */
    public static ProductLogic newByteStream() {
        return new ProductLogic(24);
    }

    public byte[] toByteArray2() {
        // ByteArrayOutputStream.toByteArray returns a copy of everything written so far, and later
        // writes keep appending to the stream.
        return ((ByteArrayOutputStream) this.value).toByteArray();
    }

    /**
     * Any failure, including one from getEncoded, is rethrown as a RuntimeException that keeps the
     * original message and cause.
     */
    public ProductLogic writeEncodable(Encodable encodable) {
        try {
            ((ByteArrayOutputStream) this.value).write(encodable.getEncoded());
            return this;
        } catch (Exception exc) {
            throw new RuntimeException(exc.getMessage(), exc);
        }
    }

    /**
     * OutputStream.write(byte[]) declares IOException, hence the catch; a null array's
     * NullPointerException is wrapped the same way.
     */
    public ProductLogic writeBytes(byte[] bArr) {
        try {
            ((ByteArrayOutputStream) this.value).write(bArr);
            return this;
        } catch (Exception exc) {
            throw new RuntimeException(exc.getMessage(), exc);
        }
    }

    /**
     * A kind-23 instance hands the stream to its wrapper. Otherwise value must be a DigestSource,
     * and the returned stream copies every byte read into that source's output stream as it is
     * consumed.
     */
    public InputStream wrapStream(InputStream inputStream) {
        Object obj = this.value;
        if (obj instanceof InputStreamWrapper) {
            return ((InputStreamWrapper) obj).wrap(inputStream);
        }
        return new TeeInputStream(inputStream, ((DigestSource) this.value).getOutputStream());
    }

    // writes the int big-endian
    public ProductLogic writeInt(int i) {
        ((ByteArrayOutputStream) this.value).write((byte) (i >>> 24));
        ((ByteArrayOutputStream) this.value).write((byte) (i >>> 16));
        ((ByteArrayOutputStream) this.value).write((byte) (i >>> 8));
        ((ByteArrayOutputStream) this.value).write((byte) i);
        // The four writes put the most significant byte first; for example, 0x01020304 appends 01
        // 02 03 04, and -1 appends FF FF FF FF.
        return this;
    }

    // rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it never fails. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)" so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
