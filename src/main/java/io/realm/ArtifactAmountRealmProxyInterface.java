/*
 * Declares realmGet$ and realmSet$ pairs for a record that attaches an amount and a discount to
 * another artifact. That artifact is identified by the artifactType and artifactId strings, plus a
 * path id and a display name.
 */
package io.realm;

import java.util.Date;

public interface ArtifactAmountRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$artifactType();

    void realmSet$artifactType(String value);

    String realmGet$artifactId();

    void realmSet$artifactId(String value);

    double realmGet$amount();

    void realmSet$amount(double value);

    double realmGet$discount();

    void realmSet$discount(double value);

    String realmGet$artifactPathId();

    void realmSet$artifactPathId(String value);

    String realmGet$artifactDisplayName();

    void realmSet$artifactDisplayName(String value);

    Date realmGet$updateDate();

    void realmSet$updateDate(Date value);

    Date realmGet$creationDate();

    void realmSet$creationDate(Date value);

    int realmGet$sync();

    void realmSet$sync(int value);
}
