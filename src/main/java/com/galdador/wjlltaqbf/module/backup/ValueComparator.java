/*
 * Compares two string keys by the long values that a shared LinkedHashMap holds for them, for
 * sorting key lists.
 */
package com.galdador.wjlltaqbf.module.backup;

import java.util.Comparator;
import java.util.LinkedHashMap;

import kotlin.comparisons.ComparisonsKt;

// Orders keys by their mapped value, largest first; missing values count as 0.
public final class ValueComparator implements Comparator {

    public final int kind;

    /**
     * Kept by reference and read on every compare, so editing the map between comparisons changes
     * the order; keys must be String and values Long, or the casts throw ClassCastException.
     */
    public final LinkedHashMap values;

    /**
     * kind only selects a switch branch in compare; any value other than 0 or 1 takes the default
     * branch.
     */
    public ValueComparator(LinkedHashMap linkedHashMap, int kind) {
        this.kind = kind;
        this.values = linkedHashMap;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Each branch reads the second argument's value before the first's and compares them in
        // that order, which reverses natural order.
        switch (this.kind) {
            case 0: {
                String key1 = (String) second;
                LinkedHashMap<String, Long> linkedHashMap1 = this.values;
                Long time1 = linkedHashMap1.get(key1);
                if (time1 == null) {
                    time1 = 0L;
                }
                long v1 = time1;
                Long time2 = linkedHashMap1.get((String) first);
                if (time2 == null) {
                    time2 = 0L;
                }
                long v2 = time2;
                // Example: with {"a"=5, "b"=2}, compare("a", "b") gives v1=2 and v2=5, a negative
                // result, so "a" sorts ahead of "b"; comparing an absent key with "b" gives 2
                // against 0, so the absent key goes after.
                return ComparisonsKt.compareValues(v1, v2);
            }
            case 1: {
                String key2 = (String) second;
                LinkedHashMap<String, Long> linkedHashMap2 = this.values;
                Long time3 = linkedHashMap2.get(key2);
                if (time3 == null) {
                    time3 = 0L;
                }
                long v1 = time3;
                Long time4 = linkedHashMap2.get((String) first);
                if (time4 == null) {
                    time4 = 0L;
                }
                long v2 = time4;
                return ComparisonsKt.compareValues(v1, v2);
            }
            default: {
                String key3 = (String) second;
                LinkedHashMap<String, Long> linkedHashMap3 = this.values;
                Long time5 = linkedHashMap3.get(key3);
                if (time5 == null) {
                    time5 = 0L;
                }
                long v1 = time5;
                Long time6 = linkedHashMap3.get((String) first);
                if (time6 == null) {
                    time6 = 0L;
                }
                long v2 = time6;
                return ComparisonsKt.compareValues(v1, v2);
            }
        }
    }
}
