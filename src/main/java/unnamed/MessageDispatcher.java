/*
 * Routes download message snapshots to a fixed set of workers, so snapshots with the same download
 * id go to one worker while its earlier ones are pending. Under the workers lock, dispatch picks
 * the worker already holding the id, else an idle one, else the least loaded one, and records the
 * id. Submission happens after the lock is released. Each worker removes one occurrence of the id,
 * under the same lock, after executorFactory handles the snapshot.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class MessageDispatcher {
    private final List<FlowWorker> workers;
    private final FlowExecutors.ExecutorFactory executorFactory;

    public MessageDispatcher(final int maxFlowNumber, FlowExecutors.ExecutorFactory executorFactory) {
        this.executorFactory = executorFactory;
        this.workers = new ArrayList<>();
        // maxFlowNumber must be at least 1 for dispatch to find a worker.
        for (int i = 0; i < maxFlowNumber; i++) {
            final FlowWorker worker = new FlowWorker(i);
            workers.add(worker);
        }
    }

    public void dispatch(MessageSnapshot messageSnapshot) {
        FlowWorker theWorker = null;
        try {
            synchronized (workers) {
                final int downloadId = messageSnapshot.getId();
                // find
                for (FlowWorker worker : workers) {
                    // Each dispatch adds the id once, so a list can hold duplicates, one for each
                    // pending snapshot.
                    if (worker.snapshotIds.contains(downloadId)) {
                        theWorker = worker;
                        break;
                    }
                }

                // no found one
                if (theWorker == null) {
                    int idleSize = 0;
                    for (FlowWorker _worker : workers) {
                        if (_worker.snapshotIds.size() <= 0) {
                            theWorker = _worker;
                            break;
                        }

                        // idleSize 0 marks "none chosen yet". Empty lists broke out above, so
                        // sizes here are at least 1. With sizes [3,1,2], the first worker is
                        // taken, then the second, and 2 is not smaller than 1, so the second
                        // worker is chosen.
                        if (idleSize == 0 || _worker.snapshotIds.size() < idleSize) {
                            idleSize = _worker.snapshotIds.size();
                            theWorker = _worker;
                        }
                    }
                }

                //noinspection ConstantConditions
                theWorker.addSnapshotId(downloadId);
            }
        } finally {
            //noinspection ConstantConditions
            theWorker.submit(messageSnapshot);
        }
    }

    public class FlowWorker {
        private final Executor executor;
        private final List<Integer> snapshotIds;

        public FlowWorker(int index) {
            // Per-id ordering relies on this executor running tasks one at a time, in submission
            // order.
            this.executor = ExecutorUtils.newExecutor(1, "Flow-"+index);
            this.snapshotIds = new ArrayList<>();
        }

        public void addSnapshotId(int snapshotId) {
            this.snapshotIds.add(snapshotId);
        }

        public void submit(final MessageSnapshot snapshot) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    executorFactory.handleSnapshot(snapshot);
                    // remove its record after execute.
                    synchronized (workers) {
                        // The Integer cast selects remove(Object) rather than remove(int index),
                        // removing one occurrence of the id.
                        snapshotIds.remove((Integer) snapshot.getId());
                    }
                }
            });
        }
    }
}
