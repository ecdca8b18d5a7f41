/*
 * A single-instance enum implementing the n_2 row interface for an object that was frozen while
 * its query was still running. Every column read, column write, lookup and metadata call fails
 * with the same IllegalStateException, so such an object cannot be used as data. Only three
 * members return a result instead of throwing: G returns the e_2 singleton whatever OsSharedRealm
 * is passed, and B and Q both return false. The enum holds no state, so INSTANCE can be shared by
 * every such object.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

import java.util.Date;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

public enum i_2 implements io.realm.internal.n_2 {
  /**
   * The sole constant; it has no fields, so sharing it across rows and threads carries no per-row
   * data.
   */
  INSTANCE;

  @Override
  public OsList A(long columnKey, RealmFieldType fieldType) {
    // Because this throws instead of returning a list, the caller gets no list handle at all,
    // empty or otherwise, for the given column key and field type.
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public void C(long columnKey, Date date) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public RealmFieldType D(long columnKey) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public void E(long columnKey, double value) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public io.realm.internal.n_2 G(OsSharedRealm sharedRealm) {
    // The argument is ignored and the e_2 singleton is returned for any realm; unlike nearly every
    // other member here, this does not throw.
    return io.realm.internal.e_2.INSTANCE;
  }

  @Override
  public long H() {
    // Even the row's own key is unavailable, so code that reads H() fails on this row, such as the
    // proxy hashCode and equals in j1_2, which call v.c.H().
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public Decimal128 c(long columnKey) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public void e(long columnKey, String value) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public Table f() {
    // The table cannot be reached either, so any path that goes through f() fails here too,
    // including the setter route row.f().w(...) in j1_2 and its table-name lookups in hashCode and
    // equals.
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public void g(long columnKey, boolean value) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public ObjectId i(long columnKey) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public String[] j() {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public boolean k(long columnKey) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public long l(long columnKey) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public void m(long columnKey, long value) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public OsList n(long columnKey) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public void o(long columnKey, long value) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public Date p(long columnKey) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public boolean q(long columnKey) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public void r(long columnKey) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  /**
   * A column lookup by name throws as well, so even schema-level questions cannot be answered
   * through this row.
   */
  @Override
  public long s(String columnName) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public boolean t(long columnKey) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public void u(long columnKey) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public byte[] v(long columnKey) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public double w(long columnKey) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public long x(long columnKey) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public float y(long columnKey) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public String z(long columnKey) {
    throw new IllegalStateException("This object was frozen while a query for it was still running.");
  }

  @Override
  public boolean B() {
    // Returns a constant false without touching any state; one of the three members here that does
    // not throw.
    return false;
  }

  @Override
  public boolean Q() {
    // Also a constant false with no exception, like B above.
    return false;
  }

}
