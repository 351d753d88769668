/*
 * Dagger factory for DatabaseHelper: get, provideInstance and newDatabaseHelper each call the
 * no-argument constructor, while create returns one shared, stateless factory instance.
 */
package com.lormetia.curtain.bean.source.local;

import dagger.internal.Factory;

public final class DatabaseHelper_Factory implements Factory<DatabaseHelper> {
  private static final DatabaseHelper_Factory INSTANCE = new DatabaseHelper_Factory();

  @Override
  public DatabaseHelper get() {
    return provideInstance();
  }

  public static DatabaseHelper provideInstance() {
    return new DatabaseHelper();
  }

  public static DatabaseHelper_Factory create() {
    return INSTANCE;
  }

  public static DatabaseHelper newDatabaseHelper() {
    return new DatabaseHelper();
  }
}
