/*
 * Reads and writes the app's list-filter choices for accounts, documents, quotes and transactions.
 * Each choice is stored under a key prefix plus a caller-supplied suffix, so separate screens keep
 * separate filters. Enum filters are saved as their names and restored with valueOf. get() works
 * as a Supplier: on eng or userdebug builds signed with dev or test keys, it parses an overrides
 * file into per-package flag maps and returns them wrapped in an optional; otherwise it returns an
 * absent result. getCrashlyticsDir returns a files directory, creating it if needed.
 */
package app.data;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.zenvonor.accounting.account.screens.list.AccountFilterActivity;
import com.zenvonor.accounting.documents.quote.screens.filter.QuoteEstimateType;
import com.zenvonor.accounting.documents.quote.screens.filter.SalesQuoteStatusFilter;
import com.zenvonor.accounting.transactions.screens.filter.TransactionFilterType;

import invoice.status.CorrectiveInvoiceStatus;
import invoice.status.InvoiceTypeFilter;
import invoice.status.PaymentStatus2;
import app.document.filter.DocumentFilter;
import quote.filter.SalesQuotesFilter;
import app.transactions.TransactionsFilter;

import app.settings.AppSettings;
import app.search.SearchPatterns;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class FilterPreferenceStore implements Supplier {

   public final Context context;

   /**
    * Every variant stores the context the same way, so the variant value does not affect any
    * state.
    */
   public FilterPreferenceStore(Context context, int variant) {
      switch (variant) {
         case 1:
            this.context = context;
            break;
         case 2:
            this.context = context;
            break;
         case 3:
            this.context = context;
            break;
         case 4:
            this.context = context;
            break;
         case 5:
            this.context = context;
            break;
         default:
            this.context = context;
      }

   }

   // Reads hermetic flag overrides; only eng/userdebug builds signed with dev or test keys have them.
   @Override
   public Object get() {
      Context storageContext = this.context;
      Object flagDefault = FlagBase.DEFAULT;
      String buildType = Build.TYPE;
      String buildTags = Build.TAGS;
      Optional result;
      if ((buildType.equals("eng") || buildType.equals("userdebug")) && (buildTags.contains("dev-keys") || buildTags.contains("test-keys"))) {
         // On API 24 and later, the file is read from device-protected storage, so it can be read
         // before the user unlocks the device.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !storageContext.isDeviceProtectedStorage()) {
            storageContext = storageContext.createDeviceProtectedStorageContext();
         }

         // Disk reads, and then writes, are allowed on this thread for the file access, and the
         // saved policy is restored in the finally block even if parsing throws.
         StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();

         try {
            StrictMode.allowThreadDiskWrites();

            File file;
            Optional overridesFile;
            try {
               // A RuntimeException from getDir is logged and treated the same as a missing file.
               file = new File(storageContext.getDir("phenotype_hermetic", 0), "overrides.txt");
            } catch (RuntimeException e) {
               Log.e("HermeticFileOverrides", "no data dir", e);
               file = null;
            }

            // With no file, the method returns an absent result instead of an empty map.
            if (file != null && file.exists()) {
               overridesFile = new PresentOptional(file);
            } else {
               overridesFile = Absent.INSTANCE;
            }

            if (overridesFile.isPresent()) {
               File overrides = (File) overridesFile.get();
               OverridesMap parsedOverrides;

               try {
                  BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(overrides)));

                  try {
                     HashMap<String, Map<String, String>> overridesByPackage = new HashMap<>();
                     HashMap<String, String> decodedValues = new HashMap<>();

                     // Reads until end of file. Each line that is well formed adds one flag entry,
                     // and at the end the collected maps are wrapped in an OverridesMap.
                     while(true) {
                        String line = reader.readLine();
                        if (line == null) {
                           String path = String.valueOf(overrides);
                           StringBuilder message = new StringBuilder(path.length() + 7);
                           message.append("Parsed ").append(path);
                           Log.i("HermeticFileOverrides", message.toString());
                           parsedOverrides = new OverridesMap(overridesByPackage);
                           break;
                        }

                        // The limit of 3 keeps any spaces inside the value. For example, "pkg
                        // my%20flag a b" splits into "pkg", "my%20flag" and "a b".
                        String[] parts = line.split(" ", 3);
                        // Lines without three parts, including blank lines, are logged and
                        // skipped, and parsing goes on.
                        if (parts.length != 3) {
                           String invalidMessage;
                           if (line.length() != 0) {
                              invalidMessage = "Invalid: ".concat(line);
                           } else {
                              invalidMessage = new String("Invalid: ");
                           }

                           Log.e("HermeticFileOverrides", invalidMessage);
                        } else {
                           String packageName = new String(parts[0]);
                           // The flag name and the value are URI-decoded, but the package name is
                           // kept as written. For example, "my%20flag" becomes "my flag".
                           String flagName = Uri.decode(new String(parts[1]));
                           // Repeated raw values reuse their earlier decoded string through this
                           // cache.
                           String value = decodedValues.get(parts[2]);
                           if (value == null) {
                              String rawValue = new String(parts[2]);
                              value = Uri.decode(rawValue);
                              // Short values and values that needed no decoding are cached.
                              if (value.length() < 1024 || value == rawValue) {
                                 decodedValues.put(rawValue, value);
                              }
                           }

                           if (!overridesByPackage.containsKey(packageName)) {
                              overridesByPackage.put(packageName, new HashMap<>());
                           }

                           // When a package and flag pair appears more than once, the later line
                           // overwrites the earlier one.
                           overridesByPackage.get(packageName).put(flagName, value);
                        }
                     }
                  } catch (Throwable e) {
                     // On any failure, the reader is closed first, and a failure to close is
                     // attached to the original error as suppressed.
                     try {
                        reader.close();
                     } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                     }

                     throw e;
                  }
                  reader.close();
               } catch (IOException e) {
                  // An I/O failure reaches the caller as an unchecked RuntimeException, not as an
                  // absent result.
                  throw new RuntimeException(e);
               }
               result = new PresentOptional(parsedOverrides);
            } else {
               result = Absent.INSTANCE;
            }
         } finally {
            StrictMode.setThreadPolicy(threadPolicy);
         }
      } else {
         result = Absent.INSTANCE;
      }
      return result;
   }

   public AccountFilterActivity.FilterStatus getAccountFilter(String filterSuffix) {
      // Defaults to "ALL". A stored name that is not a FilterStatus constant makes valueOf throw
      // IllegalArgumentException.
      String value = AppSettings.getString(this.context, "filterAccount" + filterSuffix, "ALL");
      return AccountFilterActivity.FilterStatus.valueOf(value);
   }

   public DocumentFilter getDocumentFilter(String filterTag, InvoiceTypeFilter invoiceDocumentGroup, String filterSuffix) {
      // The invoice document group comes from the argument, not from storage. The other three
      // parts start as All/None and are then replaced by the stored values.
      DocumentFilter filter = new DocumentFilter(invoiceDocumentGroup, InvoiceTypeFilter.All, PaymentStatus2.None, CorrectiveInvoiceStatus.None);
      // These keys must match the ones setDocumentFilter writes, or the saved values will not be
      // found.
      String documentGroup = AppSettings.getString(this.context, SearchPatterns.concat("filterDocumentGroup", filterTag, filterSuffix), InvoiceTypeFilter.All.name());
      filter.setDocumentGroup(InvoiceTypeFilter.valueOf(documentGroup));
      String status = AppSettings.getString(this.context, "filterDocumentFilterStatus" + filterTag + filterSuffix, "None");
      filter.setDocumentFilterStatus(PaymentStatus2.valueOf(status));
      status = AppSettings.getString(this.context, "filterDocumentCorrectiveFilterStatus" + filterTag + filterSuffix, "None");
      filter.setCorrectiveFilterStatus(CorrectiveInvoiceStatus.valueOf(status));
      return filter;
   }

   public File getCrashlyticsDir() {
      File dir = new File(this.context.getFilesDir(), ".com.google.firebase.crashlytics");
      // Returns null when the directory is missing and cannot be created, so callers must check
      // for null.
      if (!dir.exists() && !dir.mkdirs()) {
         Log.w("FirebaseCrashlytics", "Couldn't create file", (Throwable)null);
         dir = null;
      }

      return dir;
   }

   public SalesQuotesFilter getQuotesFilter(String filterSuffix) {
      // Defaults to All for the type and None for the status. As with the account filter, an
      // unknown stored name throws.
      String type = AppSettings.getString(this.context, "filterQuotesType" + filterSuffix, "All");
      QuoteEstimateType quoteType = QuoteEstimateType.valueOf(type);
      String status = AppSettings.getString(this.context, "filterQuotesStatus" + filterSuffix, "None");
      return new SalesQuotesFilter(quoteType, SalesQuoteStatusFilter.valueOf(status));
   }

   public TransactionsFilter getTransactionsFilter(String filterSuffix) {
      int storedType = AppSettings.getInt(this.context, "prefsFilterTransactionsType" + filterSuffix, 0);
      // Clamps the stored ordinal into the valid range. For example, with 4 types, 7 becomes 3 and
      // -2 becomes 0.
      TransactionFilterType filterType = TransactionFilterType.values()[Math.min(TransactionFilterType.values().length - 1, Math.max(0, storedType))];
      String ledgerAccountId = AppSettings.getString(this.context, "prefsFilterTransactionsLedgerAccountId" + filterSuffix, "");
      String accountId = AppSettings.getString(this.context, "prefsFilterTransactionsAccountId" + filterSuffix, "");
      // The constructor takes accountId before ledgerAccountId, the reverse of the order in which
      // they are read above.
      return new TransactionsFilter(filterType, accountId, ledgerAccountId);
   }

   public void setAccountFilter(AccountFilterActivity.FilterStatus filter, String filterSuffix) {
      // Saves the enum by name, so getAccountFilter can restore it with valueOf.
      AppSettings.putString(this.context, SearchPatterns.concat("filterAccount", filterSuffix), filter.name());
   }

   public void setDocumentFilter(DocumentFilter filter, String filterTag, String filterSuffix) {
      AppSettings.putString(this.context, SearchPatterns.concat("filterDocumentGroup", filterTag, filterSuffix), filter.getDocumentGroup().toString());
      AppSettings.putString(this.context, SearchPatterns.concat("filterDocumentFilterStatus", filterTag, filterSuffix), filter.getDocumentFilterStatus().toString());
      AppSettings.putString(this.context, SearchPatterns.concat("filterDocumentCorrectiveFilterStatus", filterTag, filterSuffix), filter.getCorrectiveFilterStatus().toString());
      // Also stores the invoice document group, which getDocumentFilter does not read back.
      AppSettings.putString(this.context, SearchPatterns.concat("filterInvoiceDocumentGroup", filterTag, filterSuffix), filter.getInvoiceDocumentGroup().toString());
   }

   public void setQuotesFilter(SalesQuotesFilter filter, String filterSuffix) {
      AppSettings.putString(this.context, SearchPatterns.concat("filterQuotesStatus", filterSuffix), filter.getQuoteStatus().name());
      AppSettings.putString(this.context, SearchPatterns.concat("filterQuotesType", filterSuffix), filter.getType().name());
   }

   /**
    * The type is stored as an int ordinal, which getTransactionsFilter clamps when it reads it
    * back.
    */
   public void setTransactionsFilter(int type, String ledgerAccountId, String accountId, String filterSuffix) {
      String typeKey = SearchPatterns.concat("prefsFilterTransactionsType", filterSuffix);
      // apply() commits the type asynchronously. The two ids below go through AppSettings instead.
      this.context.getSharedPreferences("xYBvVnqC5n", 0).edit().putInt(typeKey, type).apply();
      AppSettings.putString(this.context, "prefsFilterTransactionsLedgerAccountId" + filterSuffix, ledgerAccountId);
      AppSettings.putString(this.context, "prefsFilterTransactionsAccountId" + filterSuffix, accountId);
   }
}
