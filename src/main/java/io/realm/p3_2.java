/*
 * Declares a get and set pair for two String properties, id and displayedAs.
 */
package io.realm;

public interface p3_2 {
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$displayedAs();
    void realmSet$displayedAs(String displayedAs);
}
