// Stand-in for Realm Java's RealmQuery: filters, groups, sorts, limits and counts the objects of the in-memory store
// (stubs/io/realm/RealmStore) by the entities' field names, dotted link paths included.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final RealmResults<E> baseResults;
    private final List<E> baseList;

    /** A group is an OR of AND-terms; beginGroup opens one inside the current term. */
    private static final class Group {
        final List<List<Predicate<Object>>> terms = new ArrayList<>();
        boolean negateNext;

        Group() {
            terms.add(new ArrayList<>());
        }

        void add(Predicate<Object> p) {
            if (negateNext) {
                p = p.negate();
                negateNext = false;
            }
            terms.get(terms.size() - 1).add(p);
        }

        boolean test(Object o) {
            for (List<Predicate<Object>> term : terms) {
                boolean all = true;
                for (Predicate<Object> p : term) {
                    if (!p.test(o)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private final List<String> distinctFields = new ArrayList<>();
    private long limit = -1;

    public RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.baseResults = null;
        this.baseList = null;
        groups.push(new Group());
    }

    RealmQuery(RealmResults<E> results) {
        this.realm = results.realm;
        this.clazz = results.query.clazz;
        this.baseResults = results;
        this.baseList = null;
        groups.push(new Group());
    }

    RealmQuery(RealmList<E> list) {
        this.realm = null;
        // A list query keeps no class, so checkPath returns at once and a field name given to it
        // is not checked when the condition is added.
        this.clazz = null;
        this.baseResults = null;
        this.baseList = list;
        groups.push(new Group());
    }

    /** A copy with the same filter, for RealmResults.sort. */
    RealmQuery<E> copy() {
        RealmQuery<E> q = baseResults != null ? new RealmQuery<>(baseResults)
                : baseList != null ? new RealmQuery<>((RealmList<E>) baseList) : new RealmQuery<>(realm, clazz);
        q.groups.clear();
        q.groups.addAll(groups);
        q.sortFields.addAll(sortFields);
        q.sortOrders.addAll(sortOrders);
        q.distinctFields.addAll(distinctFields);
        q.limit = limit;
        return q;
    }

    public Realm getRealm() {
        return realm;
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    // ---- grouping ----

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Missing beginGroup() before endGroup()");
        }
        Group g = groups.pop();
        groups.peek().add(g::test);
        return this;
    }

    public RealmQuery<E> or() {
        Group g = groups.peek();
        if (g.terms.get(g.terms.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        g.terms.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        groups.peek().negateNext = true;
        return this;
    }

    public RealmQuery<E> alwaysFalse() {
        groups.peek().add(o -> false);
        return this;
    }

    public RealmQuery<E> alwaysTrue() {
        groups.peek().add(o -> true);
        return this;
    }

    // ---- predicates ----

    private RealmQuery<E> add(String field, Predicate<Object> leaf) {
        checkPath(field);
        groups.peek().add(o -> anyValue(o, field, leaf));
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return add(field, v -> textEquals(v, value, casing));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return add(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Double value) {
        return add(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Date value) {
        return add(field, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return notEqualTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String field, String value, Case casing) {
        return add(field, v -> !textEquals(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return add(field, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return add(field, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return add(field, v -> !same(v, value));
    }

    public RealmQuery<E> in(String field, String[] values) {
        return add(field, v -> {
            for (String s : values) {
                if (textEquals(v, s, Case.SENSITIVE)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return add(field, v -> {
            for (Integer i : values) {
                if (same(v, i)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return add(field, v -> v instanceof String && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String field, String value) {
        return beginsWith(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String field, String value, Case casing) {
        return add(field, v -> v instanceof String && fold((String) v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> endsWith(String field, String value) {
        return endsWith(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> endsWith(String field, String value, Case casing) {
        return add(field, v -> v instanceof String && fold((String) v, casing).endsWith(fold(value, casing)));
    }

    /** '*' matches any run of characters, '?' one character. */
    public RealmQuery<E> like(String field, String value) {
        return like(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> like(String field, String value, Case casing) {
        StringBuilder regex = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '*') {
                regex.append(".*");
            } else if (c == '?') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        int flags = Pattern.DOTALL | (casing == Case.INSENSITIVE ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
        Pattern pattern = Pattern.compile(regex.toString(), flags);
        return add(field, v -> v instanceof String && pattern.matcher((String) v).matches());
    }

    public RealmQuery<E> isNull(String field) {
        checkPath(field);
        groups.peek().add(o -> {
            for (Object v : values(o, field)) {
                if (v == null) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    public RealmQuery<E> isNotNull(String field) {
        checkPath(field);
        groups.peek().add(o -> {
            for (Object v : values(o, field)) {
                if (v != null) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    public RealmQuery<E> isEmpty(String field) {
        checkPath(field);
        groups.peek().add(o -> {
            for (Object v : values(o, field)) {
                if ((v instanceof String && ((String) v).isEmpty()) || (v instanceof Collection && ((Collection<?>) v).isEmpty())) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    public RealmQuery<E> isNotEmpty(String field) {
        checkPath(field);
        groups.peek().add(o -> {
            for (Object v : values(o, field)) {
                if (!((v instanceof String && ((String) v).isEmpty()) || (v instanceof Collection && ((Collection<?>) v).isEmpty()))) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    public RealmQuery<E> greaterThan(String field, double value) {
        return add(field, v -> compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return add(field, v -> compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String field, Date value) {
        return add(field, v -> compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, double value) {
        return add(field, v -> compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return add(field, v -> compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, Date value) {
        return add(field, v -> compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String field, double value) {
        return add(field, v -> compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return add(field, v -> compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String field, Date value) {
        return add(field, v -> compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, double value) {
        return add(field, v -> compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return add(field, v -> compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, Date value) {
        return add(field, v -> compare(v, value) <= 0);
    }

    public RealmQuery<E> between(String field, Date from, Date to) {
        return add(field, v -> compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String field, double from, double to) {
        return add(field, v -> compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    // ---- ordering ----

    public RealmQuery<E> sort(String field) {
        return sort(new String[]{field}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String field, Sort order) {
        return sort(new String[]{field}, new Sort[]{order});
    }

    public RealmQuery<E> sort(String field1, Sort order1, String field2, Sort order2) {
        return sort(new String[]{field1, field2}, new Sort[]{order1, order2});
    }

    public RealmQuery<E> sort(String[] fields, Sort[] orders) {
        if (fields.length != orders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (String f : fields) {
            checkPath(f);
        }
        sortFields.addAll(Arrays.asList(fields));
        sortOrders.addAll(Arrays.asList(orders));
        return this;
    }

    public RealmQuery<E> distinct(String field, String... more) {
        checkPath(field);
        distinctFields.add(field);
        for (String f : more) {
            checkPath(f);
            distinctFields.add(f);
        }
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    // ---- results ----

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    public RealmResults<E> findAllAsync() {
        // This stub runs the query at once and returns loaded results, unlike Realm, which returns
        // at once and fills the results in later from another thread.
        return findAll();
    }

    public E findFirst() {
        List<E> all = evaluate();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    public Number sum(String field) {
        checkPath(field);
        double sum = 0;
        boolean integral = true;
        for (E e : evaluate()) {
            // Every value is added as a double, so an integer total above 2^53 loses exactness
            // here, where Realm sums integer fields as long.
            Object v = values(e, field).get(0);
            if (v instanceof Number) {
                sum += ((Number) v).doubleValue();
                integral &= !(v instanceof Double || v instanceof Float);
            }
        }
        return integral ? (Number) (long) sum : (Number) sum;
    }

    public Number min(String field) {
        return extreme(field, -1);
    }

    public Number max(String field) {
        return extreme(field, 1);
    }

    private Number extreme(String field, int sign) {
        checkPath(field);
        Number best = null;
        for (E e : evaluate()) {
            Object v = values(e, field).get(0);
            if (v instanceof Number && (best == null || sign * Double.compare(((Number) v).doubleValue(), best.doubleValue()) > 0)) {
                best = (Number) v;
            }
        }
        return best;
    }

    /** The matching objects, in sort order, distinct and limited. */
    List<E> evaluate() {
        List<E> source;
        if (baseResults != null) {
            source = new ArrayList<>(baseResults);
        } else if (baseList != null) {
            source = new ArrayList<>(baseList);
        } else {
            @SuppressWarnings("unchecked")
            List<E> table = (List<E>) realm.store.table(clazz);
            source = table;
        }
        Group root = groups.peekLast();
        List<E> out = new ArrayList<>();
        for (E e : source) {
            if (e != null && root.test(e)) {
                out.add(e);
            }
        }
        if (!distinctFields.isEmpty()) {
            Set<List<Object>> keys = new LinkedHashSet<>();
            List<E> distinct = new ArrayList<>();
            for (E e : out) {
                List<Object> key = new ArrayList<>();
                for (String f : distinctFields) {
                    key.add(values(e, f).get(0));
                }
                if (keys.add(key)) {
                    distinct.add(e);
                }
            }
            out = distinct;
        }
        if (!sortFields.isEmpty()) {
            Comparator<E> comparator = null;
            for (int i = 0; i < sortFields.size(); i++) {
                String f = sortFields.get(i);
                Comparator<E> c = (a, b) -> compareValues(values(a, f).get(0), values(b, f).get(0));
                if (sortOrders.get(i) == Sort.DESCENDING) {
                    c = c.reversed();
                }
                comparator = comparator == null ? c : comparator.thenComparing(c);
            }
            out.sort(comparator);
        }
        if (limit >= 0 && out.size() > limit) {
            out = new ArrayList<>(out.subList(0, (int) limit));
        }
        return out;
    }

    // ---- field paths ----

    private void checkPath(String path) {
        if (clazz == null) {
            return;
        }
        // This only walks the names through RealmStore.field and checks that each step before the
        // last is a link. The field's type is not matched to the condition, whereas Realm rejects,
        // for example, greaterThan on a text field.
        Class<?> c = clazz;
        for (String name : path.split("\\.")) {
            if (c == null) {
                throw new IllegalArgumentException("Invalid query: '" + path + "' does not point through a link.");
            }
            Field f = RealmStore.field(c, name);
            c = linkType(f);
        }
    }

    /** The class a link field points at (a list's element type), or null for a plain value. */
    private static Class<?> linkType(Field f) {
        if (RealmModel.class.isAssignableFrom(f.getType())) {
            return f.getType();
        }
        if (RealmList.class.isAssignableFrom(f.getType()) && f.getGenericType() instanceof java.lang.reflect.ParameterizedType) {
            java.lang.reflect.Type t = ((java.lang.reflect.ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            if (t instanceof java.lang.reflect.WildcardType) {
                t = ((java.lang.reflect.WildcardType) t).getUpperBounds()[0];
            }
            if (t instanceof Class && RealmModel.class.isAssignableFrom((Class<?>) t)) {
                return (Class<?>) t;
            }
        }
        return null;
    }

    /** Every value the path reaches from o: a link list on the way fans out; a null link gives a null value. */
    static List<Object> values(Object o, String path) {
        List<Object> current = Collections.singletonList(o);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object c : current) {
                if (c == null) {
                    next.add(null);
                    continue;
                }
                Object v = c instanceof DynamicRealmObject ? ((DynamicRealmObject) c).get(names[i])
                        : RealmStore.get(RealmStore.field(c.getClass(), names[i]), c);
                if (i < names.length - 1 && v instanceof RealmList) {
                    next.addAll((RealmList<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current.isEmpty() ? Collections.singletonList(null) : current;
    }

    private static boolean anyValue(Object o, String path, Predicate<Object> leaf) {
        for (Object v : values(o, path)) {
            if (v instanceof RealmList) {
                for (Object element : (RealmList<?>) v) {
                    if (leaf.test(element)) {
                        return true;
                    }
                }
            } else if (leaf.test(v)) {
                return true;
            }
        }
        return false;
    }

    private static String fold(String s, Case casing) {
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    private static boolean textEquals(Object v, String value, Case casing) {
        if (v == null || value == null) {
            return v == value;
        }
        return v instanceof String && fold((String) v, casing).equals(fold(value, casing));
    }

    private static boolean same(Object v, Object value) {
        if (v instanceof Number && value instanceof Number) {
            return compare(v, value) == 0;
        }
        return Objects.equals(v, value);
    }

    private static int compare(Object v, Object value) {
        if (v instanceof Number && value instanceof Number) {
            return Double.compare(((Number) v).doubleValue(), ((Number) value).doubleValue());
        }
        if (v instanceof Date && value instanceof Date) {
            return ((Date) v).compareTo((Date) value);
        }
        // With no type check, a null value counts as below any bound and any other mismatched
        // value as above it. For example, greaterThan(field, 5) on a text field matches every row
        // whose text is not null.
        return v == null ? -1 : 1;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }
}
