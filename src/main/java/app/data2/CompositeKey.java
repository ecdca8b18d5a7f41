/*
 * Immutable key pairing an optional name with a key string; equality and hashing both combine the
 * two fields, so instances can be used as map keys.
 */
package app.data2;

public class CompositeKey    {
    
    public final String name;
    public final String key;
    
    public CompositeKey(String name, String key, Marker mark) {
        this.name = name;
        this.key = key;
    }
	
 
    @Override
    public boolean equals(Object o) {
        if (o == this)  {
            return true;
        }
        if (!(o instanceof CompositeKey)) {
            return false;
        }
        CompositeKey obj2 = (CompositeKey) o;
        // Hashes are compared first as a cheap filter: different hashes mean different fields, so
        // the field checks below run only on possible matches.
        if (this.hashCode() != obj2.hashCode()) {
            return false;
        }
        if ((this.name == null && obj2.name != null) ||
                (this.name != null && !name.equals(obj2.name))) {
            return false;
        }
        if (key.equals(obj2.key)) {
            return true;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Sums the field hashes, e.g. name "a" and key "b" give 97 + 98 = 195; a null name adds
        // nothing.
        if (name != null) {
            return name.hashCode() + key.hashCode();
        } else {
            return key.hashCode();
        }
    }
}
