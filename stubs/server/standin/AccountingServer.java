/*
 * Stand-in for the accounting REST API, its user and business services and its sign-in (token)
 * service, which can't be had here. A small HTTP server on localhost (JDK com.sun.net.httpserver)
 * that the start command and the tests run and point the app at (EnvironmentConfig's setting).
 * It keeps what is posted or put, per business, and lists, returns and deletes it in the JSON
 * shapes that the app's parsers read. Sign-in: the login and sign-up pages redirect with a code,
 * the token endpoint issues a token for that code (and its PKCE verifier, if the page had a challenge). A business made by sign-up is a new mobile
 * trial; none is marked paying unless a caller (a test) sets it with setSubscription.
 */
package server.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class AccountingServer {

    /** The path segment of the API version; what follows it is the resource path. */
    public static final String API_VERSION = "v3.1";

    private static final DateTimeFormatter TIMESTAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    private static final List<String> SETTINGS = Arrays.asList(
            "invoice_settings", "business_settings", "financial_settings", "cis_settings");

    /** Each document collection's number field and the prefix of the numbers the API gives. */
    private static final Map<String, String[]> DOCUMENT_NUMBERS = Map.of(
            "sales_invoices", new String[]{"invoice_number", "SI"},
            "sales_corrective_invoices", new String[]{"invoice_number", "SCI"},
            "sales_credit_notes", new String[]{"credit_note_number", "SCN"},
            "sales_quotes", new String[]{"quote_number", "SQ"},
            "sales_estimates", new String[]{"estimate_number", "SE"},
            "purchase_invoices", new String[]{"", ""},
            "purchase_corrective_invoices", new String[]{"", ""},
            "purchase_credit_notes", new String[]{"", ""});
    /** The collections whose records the API links to their ledger transaction ("transaction":{"id":...}). */
    private static final List<String> TRANSACTION_LINKED = Arrays.asList(
            "other_payments", "contact_payments", "bank_transfers", "bank_deposits");
    /** The tax rates the API gives a new business of each country (id, name, percentage); the US has none, its user makes them. */
    private static final Map<String, String[][]> TAX_RATES = Map.of(
            "GB", new String[][]{{"GB_STANDARD", "Standard", "20.0"}, {"GB_LOWER", "Lower", "5.0"}, {"GB_ZERO", "Zero", "0.0"}, {"GB_EXEMPT", "Exempt", ""}},
            "IE", new String[][]{{"IE_STANDARD", "Standard", "23.0"}, {"IE_REDUCED", "Reduced", "13.5"}, {"IE_SECOND_REDUCED", "Second reduced", "9.0"},
                    {"IE_LIVESTOCK", "Livestock", "4.8"}, {"IE_ZERO", "Zero", "0.0"}, {"IE_EXEMPT", "Exempt", ""}},
            "ES", new String[][]{{"ES_STANDARD", "General", "21.0"}, {"ES_REDUCED", "Reducido", "10.0"}, {"ES_SUPER_REDUCED", "Superreducido", "4.0"},
                    {"ES_ZERO", "Cero", "0.0"}, {"ES_EXEMPT", "Exento", ""}},
            "FR", new String[][]{{"FR_STANDARD", "Normal", "20.0"}, {"FR_INTERMEDIATE", "Interm\u00e9diaire", "10.0"}, {"FR_REDUCED", "R\u00e9duit", "5.5"},
                    {"FR_SUPER_REDUCED", "Particulier", "2.1"}, {"FR_ZERO", "Z\u00e9ro", "0.0"}, {"FR_EXEMPT", "Exon\u00e9r\u00e9", ""}},
            "CA", new String[][]{{"CA_GST", "GST", "5.0"}, {"CA_HST_13", "HST", "13.0"}, {"CA_HST_15", "HST", "15.0"}, {"CA_PST_BC", "PST", "7.0"},
                    {"CA_PST_MB", "RST", "7.0"}, {"CA_PST_SK", "PST", "6.0"}, {"CA_QST", "QST", "9.975"}, {"CA_ZERO", "Zero", "0.0"}, {"CA_EXEMPT", "Exempt", ""}});
    /** Canada's provinces and territories, the address regions of a Canadian business, and the tax rates of each (with the zero and exempt rates). */
    private static final String[][] CANADA_REGIONS = {{"CA-AB", "Alberta", "CA_GST"}, {"CA-BC", "British Columbia", "CA_GST CA_PST_BC"},
            {"CA-MB", "Manitoba", "CA_GST CA_PST_MB"}, {"CA-NB", "New Brunswick", "CA_HST_15"}, {"CA-NL", "Newfoundland and Labrador", "CA_HST_15"},
            {"CA-NS", "Nova Scotia", "CA_HST_15"}, {"CA-NT", "Northwest Territories", "CA_GST"}, {"CA-NU", "Nunavut", "CA_GST"},
            {"CA-ON", "Ontario", "CA_HST_13"}, {"CA-PE", "Prince Edward Island", "CA_HST_15"}, {"CA-QC", "Quebec", "CA_GST CA_QST"},
            {"CA-SK", "Saskatchewan", "CA_GST CA_PST_SK"}, {"CA-YT", "Yukon", "CA_GST"}};

    private final Gson gson = new Gson();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();          // by user id
    private final Map<String, JsonObject> businesses = new LinkedHashMap<>();     // by business id
    private final Map<String, String> businessOwner = new LinkedHashMap<>();      // business -> user
    private final Map<String, Map<String, Map<String, JsonObject>>> data = new LinkedHashMap<>();
    private final Map<String, Map<String, List<JsonObject>>> deleted = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();               // code -> user
    private final Map<String, String> challenges = new LinkedHashMap<>();          // code -> PKCE challenge
    private final Map<String, String> accessTokens = new LinkedHashMap<>();        // token -> user
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();       // token -> user
    private final List<String> authorizations = new ArrayList<>();
    private final AtomicInteger failures = new AtomicInteger();
    private int failureStatus = 500;
    private String failureResource;
    private HttpServer server;

    public synchronized AccountingServer start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Can't open the stand-in server", e);
        }
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        // Not under the lock: stop waits for the dispatcher, which may be waiting for the lock.
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) running.stop(0);
    }

    /** The server's root, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // ---- what a test sets up or reads

    /** Creates a user and a business of that user (a new mobile trial), as sign-up does. */
    public synchronized String[] signUp(String email, String name, String countryCode) {
        String userId = newId();
        JsonObject user = new JsonObject();
        user.addProperty("id", userId);
        user.addProperty("displayed_as", name);
        user.addProperty("first_name", name);
        user.addProperty("email", email);
        user.addProperty("locale", "en-GB");
        user.addProperty("created_at", now());
        user.addProperty("updated_at", now());
        users.put(userId, user);
        return new String[]{userId, createBusiness(userId, name, countryCode)};
    }

    /** Creates another business of that user (a new mobile trial), as the web's "add business" does. */
    public synchronized String addBusiness(String userId, String name, String countryCode) {
        return createBusiness(userId, name, countryCode);
    }

    /** Sets a business's subscription status ("paying", "trial", "expired"...); only tests call it. */
    public synchronized void setSubscription(String businessId, String status, boolean active) {
        JsonObject subscription = businesses.get(businessId).getAsJsonArray("subscriptions").get(0).getAsJsonObject();
        subscription.addProperty("status", status);
        subscription.addProperty("active", active);
    }

    /** Sets when a business's subscription (its mobile trial) began, e.g. "2026-10-20T09:00:00Z"; only tests call it. */
    public synchronized void setSubscriptionCreated(String businessId, String createdAt) {
        businesses.get(businessId).getAsJsonArray("subscriptions").get(0).getAsJsonObject().addProperty("created_at", createdAt);
    }

    /** Sets the user's roles in a business ("business_owner", "invited_user"...); only tests call it. */
    public synchronized void setUserRoles(String businessId, String... roles) {
        JsonArray list = new JsonArray();
        for (String role : roles) list.add(role);
        businesses.get(businessId).add("user_roles", list);
    }

    /** Stores one record in a business's collection, as a POST would. */
    public synchronized JsonObject put(String businessId, String collection, JsonObject record) {
        return create(businessId, collection, record);
    }

    /** Deletes one record of a business's collection, as a DELETE would; later listed as deleted. */
    public synchronized void remove(String businessId, String collection, String id) {
        collection(businessId, collection).remove(id);
        JsonObject gone = new JsonObject();
        gone.addProperty("id", id);
        gone.addProperty("deleted_at", now());
        deleted.computeIfAbsent(businessId, k -> new LinkedHashMap<>()).computeIfAbsent(collection, k -> new ArrayList<>()).add(gone);
    }

    public synchronized List<JsonObject> list(String businessId, String collection) {
        return new ArrayList<>(collection(businessId, collection).values());
    }

    /** The Authorization header of every API call so far. */
    public synchronized List<String> authorizations() {
        return new ArrayList<>(authorizations);
    }

    /** The next count API calls fail with the given HTTP status. */
    public synchronized void failNext(int count, int status) {
        failNext(count, status, null);
    }

    /** The next count calls to this resource (a path such as "contacts"; null: any) fail with the status. */
    public synchronized void failNext(int count, int status, String resource) {
        failures.set(count);
        failureStatus = status;
        failureResource = resource;
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            String body = readBody(exchange.getRequestBody());
            List<String> segments = new ArrayList<>();
            for (String s : path.split("/")) if (!s.isEmpty()) segments.add(URLDecoder.decode(s, "UTF-8"));
            int version = segments.indexOf(API_VERSION);
            synchronized (this) {
                if (version >= 0) {
                    api(exchange, segments.subList(version + 1, segments.size()), query, body);
                } else if (segments.contains("token")) {
                    token(exchange, parseForm(body.isEmpty() ? exchange.getRequestURI().getRawQuery() : body));
                } else if (segments.contains("login") || segments.contains("signup")) {
                    Map<String, String> form = parseForm(body.startsWith("{") ? "" : body);
                    form.putAll(query);
                    page(exchange, segments.contains("signup"), form);
                } else {
                    error(exchange, 404, "RESOURCE_NOT_FOUND", "No such page: " + path);
                }
            }
        } catch (RuntimeException e) {
            error(exchange, 500, "InternalServerError", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /** The login / sign-up page (GET or a posted form): redirects to redirect_uri with a code for the user. */
    private void page(HttpExchange exchange, boolean signUp, Map<String, String> query) throws IOException {
        String userId = null;
        String email = field(query, "user_email", field(query, "email", null));
        if (signUp) {
            String firstName = field(query, "user_first_name", "New");
            String lastName = field(query, "user_last_name", "user");
            String country = field(query, "business_country", field(query, "country", "GB"));
            String[] made = signUp(email == null ? "new.user@example.com" : email, firstName + " " + lastName, country);
            userId = made[0];
            users.get(userId).addProperty("first_name", firstName);
            users.get(userId).addProperty("last_name", lastName);
            chartOfAccounts(made[1]);
            taxRates(made[1], country);
            String business = field(query, "business_name", null);
            if (business != null) {
                for (Map.Entry<String, String> e : businessOwner.entrySet()) {
                    if (e.getValue().equals(userId)) {
                        businesses.get(e.getKey()).addProperty("name", business);
                        businesses.get(e.getKey()).addProperty("displayed_as", business);
                    }
                }
            }
        } else {
            for (JsonObject user : users.values()) {
                if (email == null || email.equalsIgnoreCase(user.get("email").getAsString())) {
                    userId = user.get("id").getAsString();
                    break;
                }
            }
        }
        if (userId == null) {
            error(exchange, 401, "AuthenticationFailed", "Unknown user");
            return;
        }
        String code = newId();
        codes.put(code, userId);
        if (query.containsKey("code_challenge")) challenges.put(code, query.get("code_challenge"));
        String redirect = query.getOrDefault("redirect_uri", "");
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                + (query.containsKey("state") ? "&state=" + URLEncoder.encode(query.get("state"), "UTF-8") : "");
        exchange.getResponseHeaders().add("Location", location);
        exchange.sendResponseHeaders(302, -1);
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        String grant = form.getOrDefault("grant_type", "");
        String userId = grant.equals("refresh_token")
                ? refreshTokens.remove(form.getOrDefault("refresh_token", ""))
                : codes.remove(form.getOrDefault("code", ""));
        // A code of a page with a PKCE challenge is good only with the verifier (S256).
        String challenge = challenges.remove(form.getOrDefault("code", ""));
        if (challenge != null && !challenge.equals(Base64.getUrlEncoder().withoutPadding().encodeToString(
                sha256(form.getOrDefault("code_verifier", ""))))) userId = null;
        if (userId == null) {
            send(exchange, 400, "{\"error\":\"invalid_grant\"}");
            return;
        }
        String access = newId();
        String refresh = newId();
        accessTokens.put(access, userId);
        refreshTokens.put(refresh, userId);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("refresh_token", refresh);
        token.addProperty("token_type", "bearer");
        token.addProperty("expires_in", 3600);
        token.addProperty("refresh_token_expires_in", 2678400);
        token.addProperty("scopes", form.getOrDefault("scope", "full_access"));
        token.addProperty("requested_by_id", userId);
        token.addProperty("timestamp", System.currentTimeMillis());
        send(exchange, 200, token.toString());
    }

    private void api(HttpExchange exchange, List<String> path, Map<String, String> query, String body) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        authorizations.add(authorization);
        String userId = authorization == null ? null : accessTokens.get(authorization.replaceFirst("(?i)^Bearer ", ""));
        if (userId == null) {
            error(exchange, 401, "AuthorizationFailure", "Invalid access token");
            return;
        }
        String method = exchange.getRequestMethod();
        String resource = path.isEmpty() ? "" : path.get(0);
        if (failures.get() > 0 && (failureResource == null || failureResource.equals(resource))) {
            failures.decrementAndGet();
            error(exchange, failureStatus, "InternalServerError", "The server failed");
            return;
        }
        String id = path.size() > 1 ? path.get(1) : null;
        JsonObject posted = unwrap(body);

        if (resource.equals("user")) {
            JsonObject user = users.get(userId);
            if (method.equals("PUT") && posted != null) merge(user, posted);
            send(exchange, 200, user.toString());
            return;
        }
        if (resource.equals("businesses")) {
            businesses(exchange, method, userId, id, query, posted);
            return;
        }
        String businessId = exchange.getRequestHeaders().getFirst("X-Business");
        if (businessId == null || !userId.equals(businessOwner.get(businessId))) {
            error(exchange, 403, "AuthorizationFailure", "no permissions for business");
            return;
        }
        if (SETTINGS.contains(resource) || resource.equals("user_preferences") || resource.equals("artefact_extensions")) {
            String key = SETTINGS.contains(resource) ? resource : resource + "/" + id;
            Map<String, JsonObject> singles = collection(businessId, "$settings");
            JsonObject settings = singles.computeIfAbsent(key, k -> newSettings(k, businesses.get(businessId)));
            if (method.equals("PUT") && posted != null) merge(settings, posted);
            send(exchange, 200, settings.toString());
            return;
        }
        Map<String, JsonObject> records = collection(businessId, resource);
        if (id == null) {
            if (resource.equals("tax_determinations")) {
                // The rates that apply to a line: the business's own rates, those it shows.
                List<JsonObject> shown = new ArrayList<>();
                for (JsonObject rate : collection(businessId, "tax_rates").values()) if (text(rate, "is_visible", "").equals("true")) shown.add(rate);
                page(exchange, shown, query);
            } else if (resource.equals("tax_rates") && query.containsKey("address_region_id")) {
                // A province's rates (for sales or purchases alike): its own, and the zero and exempt rates.
                List<JsonObject> rates = new ArrayList<>();
                for (String[] region : CANADA_REGIONS) {
                    if (!region[0].equals(query.get("address_region_id"))) continue;
                    for (String rate : (region[2] + " CA_ZERO CA_EXEMPT").split(" ")) if (records.containsKey(rate)) rates.add(records.get(rate));
                }
                page(exchange, rates, query);
            } else if (method.equals("POST")) {
                send(exchange, 201, document(businessId, resource, create(businessId, resource, posted == null ? new JsonObject() : posted)).toString());
            } else if ("true".equals(query.get("cis_only"))) {
                List<JsonObject> cis = new ArrayList<>();
                for (JsonObject r : changedSince(records, query.get("updated_or_created_since"))) {
                    if (r.has("cis") && r.get("cis").getAsBoolean()) cis.add(r);
                }
                page(exchange, cis, query);
            } else if (query.containsKey("deleted_since")) {
                page(exchange, deletedSince(businessId, resource, query.get("deleted_since")), query);
            } else {
                page(exchange, changedSince(records, query.get("updated_or_created_since")), query);
            }
            return;
        }
        JsonObject record = records.get(id);
        if (record == null) {
            error(exchange, 404, "RecordNotFound", "Not found: " + resource + "/" + id);
            return;
        }
        String action = path.size() > 2 ? path.get(2) : "";
        if (method.equals("DELETE")) {
            remove(businessId, resource, id);
            exchange.sendResponseHeaders(204, -1);
        } else if (method.equals("PUT")) {
            if (posted != null) merge(record, posted);
            record.addProperty("updated_at", now());
            send(exchange, 200, document(businessId, resource, record).toString());
        } else if (method.equals("POST") && action.equals("release")) {
            JsonObject status = new JsonObject();
            status.addProperty("id", "UNPAID");
            status.addProperty("displayed_as", "Unpaid");
            record.add("status", status);
            record.addProperty("updated_at", now());
            send(exchange, 200, record.toString());
        } else if (action.equals("file") || String.valueOf(exchange.getRequestHeaders().getFirst("Accept")).contains("application/pdf")) {
            byte[] pdf = pdf(record);
            exchange.getResponseHeaders().add("Content-Type", "application/pdf");
            exchange.sendResponseHeaders(200, pdf.length);
            exchange.getResponseBody().write(pdf);
        } else {
            send(exchange, 200, record.toString());
        }
    }

    private void businesses(HttpExchange exchange, String method, String userId, String id,
                            Map<String, String> query, JsonObject posted) throws IOException {
        if (method.equals("POST")) {
            String businessId = createBusiness(userId, null, null);
            if (posted != null) merge(businesses.get(businessId), posted);
            send(exchange, 201, businesses.get(businessId).toString());
            return;
        }
        List<JsonObject> own = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : businesses.entrySet()) {
            if (userId.equals(businessOwner.get(e.getKey()))) own.add(e.getValue());
        }
        if (id == null) {
            page(exchange, own, query);
            return;
        }
        JsonObject business = id.equals("lead") ? (own.isEmpty() ? null : own.get(0)) : businesses.get(id);
        if (business == null || !own.contains(business)) {
            error(exchange, 404, "RecordNotFound", "Not found: businesses/" + id);
            return;
        }
        if (method.equals("PUT") && posted != null) merge(business, posted);
        send(exchange, 200, business.toString());
    }

    /** A list in the paged shape of ApiList: $total, $page, $next, $prev, $itemsPerPage, $items. */
    private void page(HttpExchange exchange, List<JsonObject> all, Map<String, String> query) throws IOException {
        int perPage = Math.max(1, Integer.parseInt(query.getOrDefault("items_per_page", "20")));
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int from = Math.min(all.size(), (page - 1) * perPage);
        int to = Math.min(all.size(), from + perPage);
        JsonArray items = new JsonArray();
        for (JsonObject item : all.subList(from, to)) items.add(item);
        JsonObject list = new JsonObject();
        list.addProperty("$total", all.size());
        list.addProperty("$page", page);
        String base = exchange.getRequestURI().getPath() + "?items_per_page=" + perPage + "&page=";
        if (to < all.size()) list.addProperty("$next", base + (page + 1)); else list.add("$next", null);
        if (page > 1) list.addProperty("$prev", base + (page - 1)); else list.add("$prev", null);
        list.addProperty("$itemsPerPage", perPage);
        list.add("$items", items);
        send(exchange, 200, gson.toJson(list));
    }

    // ---- the store

    private String createBusiness(String userId, String name, String countryCode) {
        String businessId = newId();
        JsonObject business = record(businessId);
        business.addProperty("name", name);
        business.addProperty("displayed_as", name);
        JsonObject country = new JsonObject();
        country.addProperty("id", countryCode == null ? "GB" : countryCode);
        country.addProperty("displayed_as", countryCode == null ? "GB" : countryCode);
        business.add("country", country);
        JsonArray roles = new JsonArray();
        roles.add("business_owner");
        business.add("user_roles", roles);
        // A new mobile trial: an active subscription with no status ("free"), created now.
        JsonObject subscription = record("ACCOUNTING");
        subscription.addProperty("displayed_as", "Accounting");
        subscription.addProperty("status", "free");
        subscription.addProperty("active", true);
        JsonArray subscriptions = new JsonArray();
        subscriptions.add(subscription);
        business.add("subscriptions", subscriptions);
        businesses.put(businessId, business);
        businessOwner.put(businessId, userId);
        for (String type : new String[]{"CUSTOMER", "VENDOR"}) {
            JsonObject contactType = record(type);
            contactType.addProperty("displayed_as", type.charAt(0) + type.substring(1).toLowerCase());
            collection(businessId, "contact_types").put(type, contactType);
        }
        // The reference lists that every business has (ids as the app's own type enums name them).
        String countryId = countryCode == null ? "GB" : countryCode;
        reference(businessId, "bank_account_types", "CHECKING", "SAVINGS", "CREDIT_CARD", "CASH_IN_HAND", "LOAN", "OTHER");
        reference(businessId, "ledger_account_types", "BANK", "OVERHEADS", "DIRECT_EXPENSES", "SALES", "OTHER_INCOME", "CURRENT_LIABILITY", "LINE_OF_CREDIT");
        reference(businessId, "countries", countryId);
        if (countryId.equals("CA")) {
            for (String[] region : CANADA_REGIONS) collection(businessId, "address_regions").put(region[0], named(region[0], region[1]));
            // Its tax profiles, one a tax type, not collecting until its user saves a number.
            for (String type : new String[]{"CA_GST_HST", "CA_PST_BC", "CA_QST", "CA_PST_MB", "CA_PST_SK"}) {
                JsonObject profile = named(type, type);
                profile.add("tax_type", named(type, type));
                profile.addProperty("collect_tax", false);
                collection(businessId, "tax_profiles").put(type, profile);
            }
        } else {
            reference(businessId, "address_regions", countryId);
        }
        reference(businessId, "tax_schemes", "NOT_REGISTERED", "STANDARD", "CASH_ACCOUNTING");
        reference(businessId, "tax_return_frequencies", "MONTHLY", "QUARTERLY");
        reference(businessId, "payment_methods", "BANK_TRANSFER", "CASH", "CHECK", "CREDIT_DEBIT");
        // The country's own lists that the first download waits for: French journals and Spanish
        // corrective invoice reasons; and every business's named price and service rate types.
        if (countryId.equals("FR")) {
            reference(businessId, "journal_codes", "VE", "AC", "BQ");
            for (JsonObject journal : collection(businessId, "journal_codes").values()) journal.add("code", journal.get("id"));
        } else if (countryId.equals("ES")) {
            reference(businessId, "corrective_reason_codes", "R1", "R2", "R3", "R4", "R5");
        }
        reference(businessId, "product_sales_price_types", "SELLING_PRICE", "TRADE");
        reference(businessId, "service_rate_types", "HOURLY", "DAILY");
        for (String types : new String[]{"product_sales_price_types", "service_rate_types"}) {
            for (JsonObject type : collection(businessId, types).values()) {
                type.add("name", type.get("displayed_as"));
                type.addProperty("active", true);
            }
        }
        return businessId;
    }

    /**
     * A business made by sign-up has its chart of accounts, in its plainest form: a sales account
     * (for sales and money in), a purchases account (for purchases and money out) and a bank
     * account that money goes in and out of, by bank transfer unless another method is picked.
     */
    private void chartOfAccounts(String businessId) {
        ledgerAccount(businessId, 4000, "Sales", "SALES", "visible_in_sales", "visible_in_other_receipts");
        ledgerAccount(businessId, 5000, "Purchases", "DIRECT_EXPENSES", "visible_in_expenses", "visible_in_other_payments");
        JsonObject bank = record(newId());
        bank.addProperty("displayed_as", "Current");
        bank.addProperty("nominal_code", 1200);
        bank.addProperty("bank_account_type_id", "CHECKING");
        bank.addProperty("default_payment_method_id", "BANK_TRANSFER");
        bank.add("bank_account_details", new JsonObject());
        bank.getAsJsonObject("bank_account_details").addProperty("account_name", "Current");
        create(businessId, "bank_accounts", bank);
    }

    /** A business made by sign-up has the tax rates of its country, each shown. */
    private void taxRates(String businessId, String country) {
        for (String[] given : TAX_RATES.getOrDefault(country, new String[0][])) {
            JsonObject rate = record(given[0]);
            rate.addProperty("name", given[1]);
            rate.addProperty("displayed_as", given[2].isEmpty() ? given[1] : given[1] + " " + new java.math.BigDecimal(given[2]).stripTrailingZeros().toPlainString() + "%");
            rate.addProperty("percentage", given[2].isEmpty() ? "0.0" : given[2]);
            rate.addProperty("is_visible", true);
            create(businessId, "tax_rates", rate);
        }
    }

    private void ledgerAccount(String businessId, int code, String name, String type, String... visibleIn) {
        JsonObject account = record(newId());
        account.addProperty("displayed_as", name + " (" + code + ")");
        account.addProperty("name", name);
        account.addProperty("display_name", name);
        account.addProperty("nominal_code", code);
        account.add("ledger_account_type", collection(businessId, "ledger_account_types").get(type).deepCopy());
        for (String list : visibleIn) account.addProperty(list, true);
        create(businessId, "ledger_accounts", account);
    }

    private void reference(String businessId, String collection, String... ids) {
        for (String id : ids) {
            JsonObject item = record(id);
            item.addProperty("displayed_as", id.charAt(0) + id.substring(1).toLowerCase().replace('_', ' '));
            collection(businessId, collection).put(id, item);
        }
    }

    /**
     * Stores a new record, and does what the API does with it: a stock movement moves its item's
     * quantity in stock, a payment's allocations lower what their documents have outstanding (paid
     * at 0), a contact is active unless sent otherwise, a tax rate that its user posts is shown by
     * its name and is deletable, and an attachment sent with a transaction_id names the record of
     * that transaction as its context.
     * Each record has its $path.
     */
    private JsonObject create(String businessId, String collection, JsonObject posted) {
        if (collection.equals("stock_movements")) {
            JsonObject item = collection(businessId, "stock_items").get(text(posted, "stock_item_id", ""));
            if (item != null) {
                item.addProperty("quantity_in_stock", amount(item, "quantity_in_stock", 0) + amount(posted, "quantity", 0));
                item.addProperty("updated_at", now());
            }
        } else if (collection.equals("contact_payments") && posted.has("allocated_artefacts")) {
            for (JsonElement entry : posted.getAsJsonArray("allocated_artefacts")) allocate(businessId, entry.getAsJsonObject());
        }
        JsonObject record = record(posted.has("id") && !posted.get("id").isJsonNull() ? posted.get("id").getAsString() : newId());
        merge(record, posted);
        if (TRANSACTION_LINKED.contains(collection) && !record.has("transaction")) record.add("transaction", record(newId()));
        if (collection.equals("contacts") && !record.has("is_active")) record.addProperty("is_active", true);
        if (collection.equals("tax_rates") && !record.has("displayed_as")) {
            // A rate the user posts: shown by its name, and the user's to delete (the country's given rates are not).
            record.add("displayed_as", record.get("name"));
            record.addProperty("deletable", true);
        }
        if (collection.equals("attachments") && posted.has("transaction_id")) attachToOwner(businessId, record, text(posted, "transaction_id", ""));
        record.addProperty("$path", "/" + collection + "/" + record.get("id").getAsString());
        collection(businessId, collection).put(record.get("id").getAsString(), record);
        return record;
    }

    /** An attachment sent with a transaction_id has the record linked to that transaction as its context. */
    private void attachToOwner(String businessId, JsonObject attachment, String transactionId) {
        for (String owners : TRANSACTION_LINKED) {
            for (JsonObject owner : collection(businessId, owners).values()) {
                if (!owner.has("transaction") || !transactionId.equals(text(owner.getAsJsonObject("transaction"), "id", ""))) continue;
                attachment.add("attachment_context", named(owner.get("id").getAsString(), text(owner, "displayed_as", owner.get("id").getAsString())));
                String type = owners.substring(0, owners.length() - 1).toUpperCase();
                attachment.add("attachment_context_type", named(type, type));
            }
        }
    }

    /** Lowers the outstanding amounts of the document that an allocation names by its amount. */
    private void allocate(String businessId, JsonObject allocation) {
        for (String documents : DOCUMENT_NUMBERS.keySet()) {
            JsonObject document = collection(businessId, documents).get(text(allocation, "artefact_id", ""));
            if (document == null) continue;
            double paid = amount(allocation, "amount", 0);
            double outstanding = amount(document, "outstanding_amount", 0) - paid;
            // One currency here: the base currency amount is the document's own.
            document.addProperty("base_currency_outstanding_amount", amount(document, "base_currency_outstanding_amount", outstanding + paid) - paid);
            document.addProperty("outstanding_amount", outstanding);
            document.add("status", outstanding <= 0 ? named("PAID", "Paid") : named("PART_PAID", "Part paid"));
            document.addProperty("updated_at", now());
        }
    }

    /**
     * A posted or put document as the API answers it: a new one gets its number (a purchase one
     * is known by the supplier's reference) and is shown by it, is editable, and its lines, its
     * carriage and the document are totalled (see totals), with its tax analysis and what it has
     * outstanding too. A money in or out is totalled from its lines. A bank deposit's total is its
     * cash and cheque amounts.
     */
    private JsonObject document(String businessId, String resource, JsonObject record) {
        if (resource.equals("bank_deposits")) record.addProperty("total_amount", amount(record, "cash_amount", 0) + amount(record, "cheque_amount", 0));
        String[] number = DOCUMENT_NUMBERS.get(resource);
        JsonArray lines = null;
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (e.getKey().endsWith("_lines") && e.getValue().isJsonArray()) lines = e.getValue().getAsJsonArray();
        }
        if (lines == null) return record;
        if (number == null) {
            if (resource.equals("other_payments")) totals(record, lines);
            return record;
        }
        if (!number[0].isEmpty() && text(record, number[0], "").isEmpty()) {
            record.addProperty(number[0], number[1] + "-" + collection(businessId, resource).size());
        }
        String shown = text(record, number[0].isEmpty() ? "vendor_reference" : number[0], "");
        if (!record.has("displayed_as")) record.addProperty("displayed_as", shown.isEmpty() ? record.get("id").getAsString() : shown);
        record.addProperty("editable", true);
        record.add("tax_analysis", totals(record, lines));
        // One currency here: the base currency amounts are the document's own.
        for (String amount : new String[]{"net_amount", "tax_amount", "total_amount"}) record.add("base_currency_" + amount, record.get(amount));
        // A corrective invoice names the invoice it corrects as its original_invoice, with that invoice's
        // number and date (a purchase one keeps the number and date its form sends).
        if (resource.endsWith("_corrective_invoices") && record.has("original_artefact")) {
            JsonObject original = record.getAsJsonObject("original_artefact");
            record.add("original_invoice", original);
            boolean sales = resource.startsWith("sales_");
            if (sales || text(record, "original_invoice_number", "").isEmpty()) {
                record.addProperty("original_invoice_number", text(original, sales ? "invoice_number" : "vendor_reference", ""));
                record.addProperty("original_invoice_date", text(original, "date", ""));
            }
        }
        if (!record.has("outstanding_amount")) record.add("outstanding_amount", record.get("total_amount"));
        if (!record.has("base_currency_outstanding_amount")) record.add("base_currency_outstanding_amount", record.get("outstanding_amount"));
        return record;
    }

    /**
     * Totals the lines and the carriage (shipping_net_amount at its shipping_tax_rate) into the
     * record's net, tax and total, and answers its tax analysis: net, tax and total per rate. A
     * line's net is its quantity times its price, less its discount, and its tax is from its rate's
     * percentage, else the sent tax; a money line sends its total instead, which holds its tax.
     */
    private static JsonArray totals(JsonObject record, JsonArray lines) {
        Map<String, JsonObject> analysis = new LinkedHashMap<>();
        double net = 0, tax = 0;
        for (JsonElement entry : lines) {
            JsonObject line = entry.getAsJsonObject();
            Double percentage = percentage(line.get("tax_rate"));
            double lineNet, lineTax;
            if (line.has("unit_price")) {
                lineNet = amount(line, "quantity", 1) * amount(line, "unit_price", 0) - amount(line, "discount_amount", 0);
                lineTax = percentage == null ? amount(line, "tax_amount", 0) : Math.round(lineNet * percentage) / 100.0;
            } else {
                double total = amount(line, "total_amount", 0);
                lineTax = percentage == null ? amount(line, "tax_amount", 0) : cents(total - total * 100 / (100 + percentage));
                lineNet = total - lineTax;
            }
            line.addProperty("net_amount", lineNet);
            line.addProperty("tax_amount", lineTax);
            line.addProperty("total_amount", lineNet + lineTax);
            analyse(analysis, line.get("tax_rate"), lineNet, lineTax);
            net += lineNet;
            tax += lineTax;
        }
        if (record.has("shipping_net_amount")) {
            double shippingNet = amount(record, "shipping_net_amount", 0);
            Double percentage = percentage(record.get("shipping_tax_rate"));
            double shippingTax = percentage == null ? amount(record, "shipping_tax_amount", 0) : Math.round(shippingNet * percentage) / 100.0;
            record.addProperty("shipping_tax_amount", shippingTax);
            record.addProperty("shipping_total_amount", cents(shippingNet + shippingTax));
            analyse(analysis, record.get("shipping_tax_rate"), shippingNet, shippingTax);
            net += shippingNet;
            tax += shippingTax;
        }
        record.addProperty("net_amount", cents(net));
        record.addProperty("tax_amount", cents(tax));
        record.addProperty("total_amount", cents(net + tax));
        JsonArray rows = new JsonArray();
        analysis.values().forEach(rows::add);
        return rows;
    }

    /** The percentage of a linked tax rate, or null where the rate or its percentage is not known. */
    private static Double percentage(JsonElement rate) {
        return rate != null && rate.isJsonObject() && rate.getAsJsonObject().has("percentage") ? amount(rate.getAsJsonObject(), "percentage", 0) : null;
    }

    /** Adds an amount taxed at a linked rate to that rate's row of the tax analysis. */
    private static void analyse(Map<String, JsonObject> analysis, JsonElement rate, double net, double tax) {
        if (rate == null || !rate.isJsonObject()) return;
        String id = text(rate.getAsJsonObject(), "id", "");
        JsonObject row = analysis.computeIfAbsent(id, k -> new JsonObject());
        row.add("tax_rate", named(id, text(rate.getAsJsonObject(), "displayed_as", id)));
        row.addProperty("net_amount", cents(amount(row, "net_amount", 0) + net));
        row.addProperty("tax_amount", cents(amount(row, "tax_amount", 0) + tax));
        row.addProperty("total_amount", cents(amount(row, "total_amount", 0) + net + tax));
    }

    /** An amount to the cent, as the API gives amounts. */
    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private static double amount(JsonObject record, String key, double fallback) {
        String value = text(record, key, "");
        return value.isEmpty() ? fallback : Double.parseDouble(value);
    }

    private Map<String, JsonObject> collection(String businessId, String name) {
        return data.computeIfAbsent(businessId, k -> new LinkedHashMap<>()).computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    private List<JsonObject> changedSince(Map<String, JsonObject> records, String since) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records.values()) {
            if (since == null || since.isEmpty() || !r.has("updated_at") || r.get("updated_at").getAsString().compareTo(since) >= 0) out.add(r);
        }
        return out;
    }

    private List<JsonObject> deletedSince(String businessId, String resource, String since) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : deleted.getOrDefault(businessId, new LinkedHashMap<>()).getOrDefault(resource, new ArrayList<>())) {
            if (since == null || since.isEmpty() || r.get("deleted_at").getAsString().compareTo(since) >= 0) out.add(r);
        }
        return out;
    }

    /**
     * A new business's settings before any change: the nested objects that each has, the base
     * currency of its country (a Spanish one under the general VAT scheme: its tax profile offers
     * no other), CIS off at the standard rate; a user preference carries its key.
     */
    private static JsonObject newSettings(String key, JsonObject business) {
        JsonObject settings = record(key);
        if (key.equals("cis_settings")) {
            settings.addProperty("contractor", false);
            settings.addProperty("subcontractor", false);
            settings.add("tax_rate", named("STANDARD", "Standard"));
        } else if (key.equals("invoice_settings")) {
            settings.add("print_contact_details", new JsonObject());
            settings.add("print_statements", new JsonObject());
        } else if (key.startsWith("user_preferences/")) {
            settings.addProperty("key", key.substring("user_preferences/".length()));
        } else if (key.equals("financial_settings")) {
            String country = business.getAsJsonObject("country").get("id").getAsString();
            String currency = country.equals("GB") ? "GBP" : country.equals("US") ? "USD" : country.equals("CA") ? "CAD" : "EUR";
            settings.add("base_currency", named(currency, currency));
            settings.addProperty("multi_currency_enabled", false);
            if (country.equals("ES")) settings.add("tax_scheme", named("STANDARD", "Standard"));
        }
        return settings;
    }

    private static JsonObject named(String id, String displayedAs) {
        JsonObject named = new JsonObject();
        named.addProperty("id", id);
        named.addProperty("displayed_as", displayedAs);
        return named;
    }

    private static JsonObject record(String id) {
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("created_at", now());
        record.addProperty("updated_at", now());
        return record;
    }

    /**
     * Copies the sent fields and answers in the API's form: a sent list's new entries (lines,
     * prices) get ids and are shown by their description, else by the stored record that they
     * name; sent parts (addresses, contact persons) get ids; each "<x>_id" also stands as the
     * linked "<x>" ({id, displayed_as}), and each "<x>_ids" list as "<x>s", a list of them.
     */
    private void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getKey().equals("id")) into.add(e.getKey(), e.getValue());
        }
        link(into);
        into.addProperty("updated_at", now());
    }

    private void link(JsonObject record) {
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(record.entrySet())) {
            String key = e.getKey();
            JsonElement value = e.getValue();
            if (key.endsWith("_id") && value.isJsonPrimitive() && !value.getAsString().isEmpty()) {
                String linked = key.substring(0, key.length() - 3);
                JsonElement old = record.get(linked);
                if (old == null || !old.isJsonObject() || !value.getAsString().equals(text(old.getAsJsonObject(), "id", null))) {
                    JsonObject stored = stored(value.getAsString(), key.endsWith("tax_rate_id") ? "tax_rates" : null);
                    record.add(linked, stored != null ? stored : named(value.getAsString(), displayedAs(value.getAsString())));
                }
            } else if (key.endsWith("_ids") && value.isJsonArray()) {
                JsonArray linked = new JsonArray();
                for (JsonElement id : value.getAsJsonArray()) linked.add(named(id.getAsString(), displayedAs(id.getAsString())));
                record.add(key.substring(0, key.length() - 4) + "s", linked);
            } else if (value.isJsonArray()) {
                for (JsonElement entry : value.getAsJsonArray()) {
                    if (!entry.isJsonObject()) continue;
                    JsonObject line = entry.getAsJsonObject();
                    if (!line.has("id") || line.get("id").isJsonNull()) line.addProperty("id", newId());
                    if (!line.has("displayed_as")) line.addProperty("displayed_as", text(line, "description", pointedAt(line)));
                    link(line);
                }
            } else if (value.isJsonObject()) {
                // A sent nested object (an address, a contact person) gets its id too.
                JsonObject nested = value.getAsJsonObject();
                if (!nested.has("id") || nested.get("id").isJsonNull()) nested.addProperty("id", newId());
                link(nested);
            }
        }
    }

    /** The displayed_as of the first stored record that a "<x>_id" of the entry names, else the entry's id. */
    private String pointedAt(JsonObject entry) {
        for (Map.Entry<String, JsonElement> e : entry.entrySet()) {
            if (!e.getKey().endsWith("_id") || !e.getValue().isJsonPrimitive()) continue;
            String shown = displayedAs(e.getValue().getAsString());
            if (!shown.equals(e.getValue().getAsString())) return shown;
        }
        return entry.get("id").getAsString();
    }

    /** A copy of the stored record with that id, in that collection if one is named (the API answers a link in full), or null. */
    private JsonObject stored(String id, String collection) {
        for (Map<String, Map<String, JsonObject>> business : data.values()) {
            for (Map.Entry<String, Map<String, JsonObject>> records : business.entrySet()) {
                JsonObject record = collection == null || collection.equals(records.getKey()) ? records.getValue().get(id) : null;
                if (record != null) return record.deepCopy();
            }
        }
        return null;
    }

    /** The displayed_as of the stored record with that id, or the id. */
    private String displayedAs(String id) {
        for (Map<String, Map<String, JsonObject>> business : data.values()) {
            for (Map<String, JsonObject> records : business.values()) {
                JsonObject record = records.get(id);
                if (record != null && record.has("displayed_as")) return record.get("displayed_as").getAsString();
            }
        }
        return id;
    }

    /** The app sends {"contact": {...}}: the record is the single object inside. */
    private static JsonObject unwrap(String body) {
        if (body.isEmpty()) return null;
        JsonElement json = JsonParser.parseString(body);
        if (!json.isJsonObject()) return null;
        JsonObject object = json.getAsJsonObject();
        if (object.size() == 1) {
            JsonElement inner = object.entrySet().iterator().next().getValue();
            if (inner.isJsonObject()) return inner.getAsJsonObject();
        }
        return object;
    }

    /** A plain one-page PDF that shows the document's number and total. */
    static byte[] pdf(JsonObject record) {
        String number = text(record, "invoice_number", text(record, "credit_note_number",
                text(record, "quote_number", text(record, "estimate_number", text(record, "displayed_as", text(record, "id", ""))))));
        String total = text(record, "total_amount", "");
        String content = "BT /F1 18 Tf 72 720 Td (" + escape(number) + ") Tj 0 -28 Td (Total: " + escape(total) + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A form field, sent plain or as signup_params[name]. */
    private static String field(Map<String, String> form, String name, String fallback) {
        String value = form.getOrDefault(name, form.get("signup_params[" + name + "]"));
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static String text(JsonObject record, String key, String fallback) {
        JsonElement e = record.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? fallback : e.getAsString();
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").replaceAll("[^\\x20-\\x7e]", "?");
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        JsonObject diagnose = new JsonObject();
        diagnose.addProperty("$severity", "error");
        diagnose.addProperty("$dataCode", code);
        diagnose.addProperty("$message", message);
        diagnose.addProperty("$source", "");
        JsonArray diagnoses = new JsonArray();
        diagnoses.add(diagnose);
        send(exchange, status, diagnoses.toString());
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.US_ASCII));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        return TIMESTAMP.format(Instant.now());
    }
}
