/*
 * Declares realmGet$ and realmSet$ pairs for an attachment record. It holds file metadata, a
 * description, two location strings (uri and url), the context it belongs to, a transaction id and
 * a tmpFile string. The implementing class stores the values.
 */
package io.realm;

import java.util.Date;

public interface AttachmentInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$mimeType();

    void realmSet$mimeType(String value);

    String realmGet$fileName();

    void realmSet$fileName(String value);

    String realmGet$fileExtension();

    void realmSet$fileExtension(String value);

    /**
     * The size is an int, so through this accessor it cannot exceed Integer.MAX_VALUE.
     */
    int realmGet$fileSize();

    void realmSet$fileSize(int value);

    Date realmGet$updateDate();

    void realmSet$updateDate(Date value);

    Date realmGet$creationDate();

    void realmSet$creationDate(Date value);

    String realmGet$description();

    void realmSet$description(String value);

    String realmGet$uri();

    void realmSet$uri(String value);

    String realmGet$url();

    void realmSet$url(String value);

    String realmGet$contextId();

    void realmSet$contextId(String value);

    String realmGet$contextTypeId();

    void realmSet$contextTypeId(String value);

    boolean realmGet$isPublic();

    void realmSet$isPublic(boolean value);

    String realmGet$transactionId();

    void realmSet$transactionId(String value);

    int realmGet$sync();

    void realmSet$sync(int value);

    String realmGet$tmpFile();

    void realmSet$tmpFile(String value);
}
