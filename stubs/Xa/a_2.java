// Stand-in for an SDK internal (the task BackgroundTaskLambda kind 25 posts to its handler; class a_2 as the merged
// code names it): a task of [kind] for the handler, with nothing further to do.
package Xa;

public class a_2 implements Runnable {
    public final d_2 owner;
    public final int kind;

    public a_2(d_2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
