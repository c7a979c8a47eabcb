// Stand-in for GregTech's TickableSubscription: a server-tick task until unsubscribed.
package com.gregtechceu.gtceu.api.machine;

public class TickableSubscription {
    private final Runnable task;
    private boolean subscribed = true;

    public TickableSubscription(Runnable task) {
        this.task = task;
    }

    /**
     * Runs the task even when unsubscribed, unlike GregTech's, which skips it.
     */
    public void run() {
        task.run();
    }

    public boolean isStillSubscribed() {
        return subscribed;
    }

    public void unsubscribe() {
        subscribed = false;
    }
}
