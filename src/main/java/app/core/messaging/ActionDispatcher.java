/*
 * Bundles unrelated callbacks in one class: each instance carries a kind fixed at construction,
 * and apply, e, test and a switch on it to pick their behaviour, with a default branch for every
 * kind they do not list. apply maps values (campaign ids, message filtering, error recovery,
 * contact conversion), test negates or checks flags, a applies one Realm schema default per kind,
 * and run logs a cache write. One instance can be handed to several APIs, so what a kind means
 * depends on the method the caller invokes; ImpressionAction uses STEP_3 as the action after a
 * storage write and STEP_4 for its error mapping.
 */
package app.core.messaging;

import android.text.TextUtils;

import com.zenvonor.accounting.contacts.screens.details.ContactDetailsViewModel;
import com.zenvonor.accounting.database.realm.RealmAccountingMigration;

import campaigns.Impression;
import completables.CompleteCompletable;
import converters.Converter;
import functions.Callback;
import functions.Condition;
import functions.Mapper;
import mapping.VisibilityMapper;
import maybes.EmptyMaybe;
import maybes.JustMaybe;
import messages.DisplayMessage;
import transforms.Transform;
import v4.Logger;

// Shared callback object; each instance performs the behaviour selected by its kind.
public final class ActionDispatcher
    implements Mapper,
        Callback,
        Condition,
        Converter,
        com.google.android.gms.tasks.b_2,
        Transform,
        io.realm.i0_2.c_2 {
  /**
   * Apart from kind the instances hold no state; constants exist for kinds 0 to 29, but the public
   * constructor accepts any int, and unlisted kinds take each method's default branch.
   */
  public static final ActionDispatcher STEP_0 = new ActionDispatcher(0);
  public static final ActionDispatcher STEP_1 = new ActionDispatcher(1);
  public static final ActionDispatcher STEP_2 = new ActionDispatcher(2);
  public static final ActionDispatcher STEP_3 = new ActionDispatcher(3);
  public static final ActionDispatcher STEP_4 = new ActionDispatcher(4);
  public static final ActionDispatcher STEP_5 = new ActionDispatcher(5);
  public static final ActionDispatcher STEP_6 = new ActionDispatcher(6);
  public static final ActionDispatcher STEP_7 = new ActionDispatcher(7);
  public static final ActionDispatcher STEP_8 = new ActionDispatcher(8);
  public static final ActionDispatcher STEP_9 = new ActionDispatcher(9);
  public static final ActionDispatcher STEP_10 = new ActionDispatcher(10);
  public static final ActionDispatcher STEP_11 = new ActionDispatcher(11);
  public static final ActionDispatcher STEP_12 = new ActionDispatcher(12);
  public static final ActionDispatcher STEP_13 = new ActionDispatcher(13);
  public static final ActionDispatcher STEP_14 = new ActionDispatcher(14);
  public static final ActionDispatcher STEP_15 = new ActionDispatcher(15);
  public static final ActionDispatcher STEP_16 = new ActionDispatcher(16);
  public static final ActionDispatcher STEP_17 = new ActionDispatcher(17);
  public static final ActionDispatcher STEP_18 = new ActionDispatcher(18);
  public static final ActionDispatcher STEP_19 = new ActionDispatcher(19);
  public static final ActionDispatcher STEP_20 = new ActionDispatcher(20);
  public static final ActionDispatcher STEP_21 = new ActionDispatcher(21);
  public static final ActionDispatcher STEP_22 = new ActionDispatcher(22);
  public static final ActionDispatcher STEP_23 = new ActionDispatcher(23);
  public static final ActionDispatcher STEP_24 = new ActionDispatcher(24);
  public static final ActionDispatcher STEP_25 = new ActionDispatcher(25);
  public static final ActionDispatcher STEP_26 = new ActionDispatcher(26);
  public static final ActionDispatcher STEP_27 = new ActionDispatcher(27);
  public static final ActionDispatcher STEP_28 = new ActionDispatcher(28);
  public static final ActionDispatcher STEP_29 = new ActionDispatcher(29);
  public final int kind;

  @Override
  public final Object apply(Object object) {
    // Kinds 0, 1, 4 and 8 have their own branches; every other kind, including those meant for
    // other methods, casts the input to a Realm object and converts it to a contact, so a wrong
    // input type fails with ClassCastException.
    switch (kind) {
      default:
        return ContactDetailsViewModel.toContact((io.realm.j0_2) object);
      case 8:
        return (byte[]) object;
      case 4:
        // Whatever Throwable arrives is dropped and the completed completable is returned, so an
        // upstream failure ends as a normal completion.
        Throwable error = (Throwable) object;
        return CompleteCompletable.INSTANCE;
      case 1:
        DisplayMessage message = (DisplayMessage) object;
        // Message types with ordinals 0 to 3 are displayable: ordinal 2 yields a Maybe holding the
        // message, while ordinal 4 logs and yields the empty Maybe, so the message drops out of
        // the stream.
        int type = VisibilityMapper.toOrdinal(message.getContent().getMessageType());
        if (type == 0 || type == 1 || type == 2 || type == 3) {
          return new JustMaybe<>(message);
        }
        Logger.debug("Filtering non-displayable message");
        return EmptyMaybe.INSTANCE;
      case 0:
        return ((Impression) object).getCampaignId();
    }
  }

  @Override
  public final com.google.android.gms.tasks.c_2 e(Object t) {
    // Both branches cast the argument and then ignore it, making the same call with null; the cast
    // still throws ClassCastException when another type arrives.
    switch (kind) {
      default:
        com.google.firebase.remoteconfig.internal.c_2.a_2 settings =
            (com.google.firebase.remoteconfig.internal.c_2.a_2) t;
        return com.google.android.gms.tasks.d_2.e(null);
      case 9:
        com.google.firebase.remoteconfig.internal.b_2 c;
        c = (com.google.firebase.remoteconfig.internal.b_2) t;
        return com.google.android.gms.tasks.d_2.e(null);
    }
  }

  @Override
  public final boolean test(Object b) {
    boolean blocked;
    // Every kind except 6 returns the negation of the Boolean, kinds 0 to 3 directly and the rest
    // through blocked: TRUE gives false and FALSE gives true. A null argument throws
    // NullPointerException on unboxing.
    switch (kind) {
      default:
        blocked = (Boolean) b;
        break;
      case 6:
        IdentityPair message = (IdentityPair) b;
        // Passes only when both the id and the token value are non-empty; TextUtils.isEmpty counts
        // null as empty, so a null id or value fails the test instead of throwing.
        if (!TextUtils.isEmpty(message.getId())) {
          if (!TextUtils.isEmpty(message.getToken().getValue())) {
            return true;
          }
        }
        return false;
      case 5:
        Boolean content = (Boolean) b;

        blocked = content;
        break;
      case 3:
      case 2:
      case 1:
      case 0:
        return !(Boolean) b;
    }
    return !blocked;
  }

  @Override
  public final void run() {
    // Ignores kind; ImpressionAction attaches STEP_3 after its storage write completes, so this
    // line marks a finished write.
    Logger.debug("Wrote to cache");
  }

  public ActionDispatcher(int index) {
    this.kind = index;
  }

  @Override
  public final void a(io.realm.g_2 realm) {
    // Kinds 12 to 28 each apply one schema default; STEP_29 and any other unlisted kind, including
    // 0 to 11, fall to the default and set the service used-on-recurring default, so passing a
    // non-migration instance here still changes the schema.
    switch (kind) {
      default:
        RealmAccountingMigration.setServiceUsedOnRecurringDefault(realm);
        return;
      case 28:
        RealmAccountingMigration.setProductDeletableDefault(realm);
        return;
      case 27:
        RealmAccountingMigration.setProductUsedOnRecurringDefault(realm);
        return;
      case 26:
        RealmAccountingMigration.setHasUnfinishedRecurringInvoicesDefault(realm);
        return;
      case 25:
        RealmAccountingMigration.setDefaultEstimateExpiryDays(realm);
        return;
      case 24:
        RealmAccountingMigration.setEstimateTermsAndConditionsEmpty(realm);
        return;
      case 23:
        RealmAccountingMigration.setIsEstimateDefault(realm);
        return;
      case 22:
        RealmAccountingMigration.setVoidReasonEmpty(realm);
        return;
      case 21:
        RealmAccountingMigration.setTransactionTypeIdEmpty(realm);
        return;
      case 20:
        RealmAccountingMigration.setSendBccDefault(realm);
        return;
      case 19:
        RealmAccountingMigration.setPdfAttachedDefault(realm);
        return;
      case 18:
        RealmAccountingMigration.setImporterDefault(realm);
        return;
      case 17:
        RealmAccountingMigration.setArtifactPathIdEmpty(realm);
        return;
      case 16:
        RealmAccountingMigration.applySchemaDefaults(realm);
        return;
      case 15:
        RealmAccountingMigration.setPurchaseTaxCalculationMethodEmpty(realm);
        return;
      case 14:
        RealmAccountingMigration.setSalesInvoiceStatusEmpty(realm);
        return;
      case 13:
        RealmAccountingMigration.setCorrectiveStatusEmpty(realm);
        return;
      case 12:
        RealmAccountingMigration.setSystemDefault(realm);
        return;
    }
  }
}
