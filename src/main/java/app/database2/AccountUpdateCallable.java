/*
 * Runs the DAO's PasswordEntry delete adapter on one entry inside a single transaction. execute()
 * does the work and call() wraps it to return Kotlin's Unit.
 */
package app.database2;

import java.util.concurrent.Callable;

import entity.PasswordEntry;
import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountUpdateCallable implements Callable<Unit> {
  public final PasswordBookDaoImpl dao;

  public final PasswordEntry account;

  public AccountUpdateCallable(PasswordBookDaoImpl dao, PasswordEntry account) {
    this.dao = dao;
    this.account = account;
  }

  @Override
  public Unit call() {
    execute();
    return Unit.INSTANCE;
  }

  public void execute() {
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached. An
    // exception from handle rolls the change back.
    this.dao.__db.beginTransaction();
    try {
      this.dao.__deleteAdapterOfPasswordEntry.handle(account);
      dao.__db.setTransactionSuccessful();
    } finally {
      dao.__db.endTransaction();
    }
  }
}
