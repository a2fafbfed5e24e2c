// Stand-in for an SDK internal listener (a range change, as the merged class U0.HomeAdHolder implements it).
package Y0;

public interface ProgressListener {
    void onChanged(int first, int second, int third, boolean flag);
}
