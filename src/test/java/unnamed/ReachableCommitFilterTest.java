/*
 * Builds a small commit graph in a bare temporary JGit repository and walks it from head with a
 * ReachableCommitFilter set on a CommitWalker. The filter gets the target commit z1 and a
 * CommitState that already tracks x1 and holds y1 in its Store. The test expects only head and
 * merge back, in that order. Afterwards head, merge, y1 and z1 must be tracked, while the roots
 * behind them stay untracked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.TreeFormatter;
import org.eclipse.jgit.revwalk.RevCommit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 19: the filter lets new commits out and stops at tracked, stored and target commits. */
public class ReachableCommitFilterTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private ObjectInserter inserter;
  private ObjectId tree;
  /**
   * Commit time in seconds, raised by 60 per commit. x0, y0 and z0 share the tree and have no
   * parents, so only their distinct time and message keep them from being one object.
   */
  private int time = 1_700_000_000;

  private ObjectId commit(ObjectId... parents) throws Exception {
    CommitBuilder builder = new CommitBuilder();
    // PersonIdent takes milliseconds, hence the multiplication by 1000; the time zone offset is 0.
    PersonIdent who = new PersonIdent("t", "t@t", (time += 60) * 1000L, 0);
    builder.setTreeId(tree);
    builder.setParentIds(parents);
    builder.setAuthor(who);
    builder.setCommitter(who);
    builder.setMessage("c" + time);
    return inserter.insert(builder);
  }

  @Test
  public void returnsNewCommitsAndStopsAtKnownOnes() throws Exception {
    Repository repo = Git.init().setBare(true).setDirectory(folder.getRoot()).call().getRepository();
    inserter = repo.newObjectInserter();
    // Every commit points at this one empty tree.
    tree = inserter.insert(new TreeFormatter());
    // Three branches under one merge: x1 is tracked, y1 stored, z1 the target.
    ObjectId x0 = commit(), y0 = commit(), z0 = commit();
    ObjectId x1 = commit(x0), y1 = commit(y0), z1 = commit(z0);
    ObjectId merge = commit(x1, y1, z1);
    ObjectId head = commit(merge);
    // Flushes the inserter so the walk can read the new commits.
    inserter.flush();

    CommitTracker.CommitState state = new CommitTracker.CommitState(
        new CommitTracker.Store(Collections.singletonMap(y1, new CommitTracker.TrackedCommit(y1))));
    state.add(x1, 1);
    List<ObjectId> out = new ArrayList<>();
    try (CommitWalker walk = new CommitWalker(repo)) {
      walk.setRevFilter(new ReachableCommitFilter(
          new TargetCommit(z1), new CommitTracker.TrackedCommit(z1), state));
      walk.markStart(walk.parseCommit(head));
      for (RevCommit c : walk) {
        // copy() gives a plain ObjectId, comparable with the ids in the expected list.
        out.add(c.copy());
      }
    }

    // merge is returned but none of its parents x1, y1 and z1, so each of them ends the walk on
    // its branch.
    assertEquals(List.of(head, merge), out);
    assertTrue(state.isTracked(head) && state.isTracked(merge));
    assertTrue(state.isTracked(y1) && state.isTracked(z1));
    // The walk never went past the known commits.
    assertFalse(state.isTracked(x0) || state.isTracked(y0) || state.isTracked(z0));
  }
}
