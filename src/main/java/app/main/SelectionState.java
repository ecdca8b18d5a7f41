/*
 * Holds a fixed start, end, step and count with a listener for a selected month; enabled starts
 * false and visible starts true.
 */
package app.main;

public class SelectionState {

    public final int start;
    public final int end;
    public final int step;
    public final int count;
    public boolean enabled;
    public boolean visible = true;
    public SelectionListener listener;

    public SelectionState(int start, int end, int step, int count) {
        this.start = start;
        this.end = end;
        this.step = step;
        this.count = count;
    }

    public interface SelectionListener {

        void onSelected(int selectedMonth);
    }
}
