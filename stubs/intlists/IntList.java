// Stand-in for an SDK-internal growable int list under the name the merged class ads.reward.RewardAdHandler (kind 6)
// adds to.
package intlists;

import java.util.Arrays;

public class IntList {
    private int[] values;
    private int size;

    public IntList(int capacity) {
        values = new int[capacity];
    }

    public void add(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, Math.max(1, size * 2));
        }
        values[size++] = value;
    }

    public int size() {
        return size;
    }

    public int get(int index) {
        return values[index];
    }
}
