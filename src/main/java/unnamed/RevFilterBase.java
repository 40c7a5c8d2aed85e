package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;

/** A jgit RevFilter for walks made by a CommitWalker. */
public abstract class RevFilterBase extends RevFilter {
  /** Returns true to let commit out of the walk. */
  public abstract boolean include(CommitWalker commitWalker, RevCommit commit);

  @Override
  public final boolean include(RevWalk walker, RevCommit commit) {
    return include((CommitWalker) walker, commit);
  }
}
