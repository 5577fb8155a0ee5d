/*
 * Keeps one ReminderDao provider and reads it only when get() runs, passing its value through
 * newInstance to the source's constructor.
 */
package io.norvaza.core.datasource.source.reminder;

import dagger.internal.Factory;

import io.norvaza.core.datasource.db.dao.ReminderDao;

import javax.inject.Provider;

/**
 * Unscoped: every get() builds a new source over the reminder DAO.
 */
public final class RoomReminderDataSource_Factory implements Factory<RoomReminderDataSource> {
  private final Provider<ReminderDao> reminderDaoProvider;

  public RoomReminderDataSource_Factory(Provider<ReminderDao> reminderDaoProvider) {
    this.reminderDaoProvider = reminderDaoProvider;
  }

  @Override
  public RoomReminderDataSource get() {
    // The provider is asked on every call, so whether sources share one DAO depends on how that
    // provider is scoped.
    return newInstance(reminderDaoProvider.get());
  }

  public static RoomReminderDataSource_Factory create(Provider<ReminderDao> reminderDaoProvider) {
    return new RoomReminderDataSource_Factory(reminderDaoProvider);
  }

  /**
   * Builds a source directly for callers that already hold a ReminderDao.
   */
  public static RoomReminderDataSource newInstance(ReminderDao reminderDao) {
    return new RoomReminderDataSource(reminderDao);
  }
}
