package task;

import flc.ast.fragment.Fragment3;

/**
 * Reloads the tools tab's history list.
 */
public class ReloadTask implements Runnable {
    private final Fragment3 fragment;

    public ReloadTask(Fragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Fragment3.refreshData(fragment);
    }
}
