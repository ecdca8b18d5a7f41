/*
 * Pairs a mutable owning-account reference with a mutable text label.
 */
package app.data2;

public class ValueHolder    {
    
    public Account2 owner;
    public String label;
    
    public ValueHolder(Account2 owner, String label) {
        this.owner = owner;
        this.label = label;
    }

}
