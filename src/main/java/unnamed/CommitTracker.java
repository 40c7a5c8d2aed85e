package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.ObjectId;

/** Records which commits a walk has met, and the commit sets kept from earlier walks. */
public final class CommitTracker {
  private CommitTracker() {}

  /** A set of commits, e.g. a commit and everything reachable from it. */
  public static final class TrackedCommit {
    private final Set<ObjectId> commits = new HashSet<>();

    public TrackedCommit(AnyObjectId... ids) {
      for (AnyObjectId id : ids) {
        commits.add(id.copy());
      }
    }
  }

  /** Commit sets kept from earlier walks, by the commit each was made for. */
  public static final class Store {
    private final Map<? extends AnyObjectId, TrackedCommit> stored;

    public Store(Map<? extends AnyObjectId, TrackedCommit> stored) {
      this.stored = stored;
    }

    /** The set kept for commit, or null. */
    public TrackedCommit find(AnyObjectId commit) {
      return stored.get(commit);
    }
  }

  /** The commits met so far, each with a count, and the store to look commits up in. */
  public static final class CommitState {
    private final Map<ObjectId, Integer> counts = new HashMap<>();
    private final Store store;

    public CommitState(Store store) {
      this.store = store;
    }

    public boolean isTracked(AnyObjectId commit) {
      return counts.containsKey(commit);
    }

    public Store getStore() {
      return store;
    }

    /** Counts every commit of the set once. */
    public void track(TrackedCommit node) {
      for (ObjectId id : node.commits) {
        add(id, 1);
      }
    }

    /** Adds count to the commit's count (a new commit starts at 0). */
    public void add(AnyObjectId commit, int count) {
      counts.merge(commit.copy(), count, Integer::sum);
    }
  }
}
