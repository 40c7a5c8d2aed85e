package unnamed;

import org.eclipse.jgit.revwalk.RevFlag;

/** Flags set on commits during a CommitWalker walk. */
public final class WalkFlags {
  /**
   * Set on the parents of a commit that is known already: everything behind it is known too.
   * jgit's own UNINTERESTING flag, the one flag every RevWalk honours: the walk carries it on to
   * the ancestors, never hands them to the filter or returns them, and ends once only such commits
   * are left. (A flag from RevWalk.newFlag belongs to one walk and is not acted on by it.)
   */
  public static final RevFlag REACHABLE = RevFlag.UNINTERESTING;

  private WalkFlags() {}
}
