/*
 * Wraps the c() result of an OsResults as an r_2 whose size is computed once and reused
 * afterwards, and whose Q() always returns true.
 */
package io.realm;

import io.realm.internal.OsResults;

public class s_2<E> extends r_2<E> {
  // cached result of size(); -1 until first computed
  public int y = -1;

  public s_2(BaseRealm realm, OsResults results, Class<E> clazz) {
    super(realm, results.c(), clazz);
  }

  @Override
  public int size() {
    if (y == -1)
      y = super.size();
    return y;
  }

  public s_2(BaseRealm realm, OsResults results, String className) {
    super(realm, results.c(), className);
  }

  @Override
  public boolean Q() {
    return true;
  }
}
