/*
 * Keeps two-way lookup tables between glyph ids and either CIDs or character codes with glyph
 * names. The constructor flag fixes the mode for good. Each add or lookup method throws
 * IllegalStateException when called in the wrong mode. Lookups return 0 for anything unmapped, so
 * a miss cannot be told apart from a real mapping to 0. Adding a code, CID or name again
 * overwrites the earlier entry.
 */
package font.cff;

import java.util.HashMap;
import java.util.Map;

public abstract class CharMapping {
    public final boolean cidFont;

    /**
     * Codes and CIDs share this map; the mode flag keeps only one kind in it at a time.
     */
    public final Map<Integer, Integer> codeToGidMap = new HashMap<Integer, Integer>(250);
    public final Map<String, Integer> nameToGidMap = new HashMap<String, Integer>(250);
    /**
     * Filled by addCidMapping, but no method here reads it back.
     */
    public final Map<Integer, Integer> gidToCidMap = new HashMap<Integer, Integer>();
    public final Map<Integer, Integer> gidToCodeMap = new HashMap<Integer, Integer>(250);
    public final Map<Integer, String> gidToNameMap = new HashMap<Integer, String>(250);

    public CharMapping(boolean isCid) {
        this.cidFont = isCid;
    }

    public void addCidMapping(int gid, int code) {
        if (!cidFont) {
            throw new IllegalStateException("Not a CIDFont");
        }
        // A CID is stored under the same map as Type 1 codes, which is why cidToGid below reads
        // codeToGidMap.
        codeToGidMap.put(code, gid);
        gidToCidMap.put(gid, code);
    }

    public void addType1Mapping(int gid, int code, String name) {
        if (cidFont) {
            throw new IllegalStateException("Not a Type 1-equivalent font");
        }
        codeToGidMap.put(code, gid);
        gidToCodeMap.put(gid, code);
        nameToGidMap.put(name, gid);
        gidToNameMap.put(gid, name);
    }

    public int codeToGid(int code) {
        if (cidFont) {
            throw new IllegalStateException("Not a Type 1-equivalent font");
        }
        Integer gid = codeToGidMap.get(code);
        // An unmapped code returns 0; for example, code 200 with no mapping gives gid 0.
        return gid == null ? 0 : gid;
    }

    public int cidToGid(int cid) {
        if (!cidFont) {
            throw new IllegalStateException("Not a CIDFont");
        }
        // This reads the shared code map, where addCidMapping stored CIDs as keys, and returns 0
        // on a miss.
        Integer gid = codeToGidMap.get(cid);
        return gid == null ? 0 : gid;
    }

    public int nameToGid(String name) {
        if (cidFont) {
            throw new IllegalStateException("Not a Type 1-equivalent font");
        }
        Integer gid = nameToGidMap.get(name);
        return gid == null ? 0 : gid;
    }

    public int gidToCode(int gid) {
        if (cidFont) {
            throw new IllegalStateException("Not a Type 1-equivalent font");
        }
        Integer code = gidToCodeMap.get(gid);
        // Returns code 0 both for an unmapped gid and for one truly mapped to code 0.
        return code == null ? 0 : code;
    }
}
