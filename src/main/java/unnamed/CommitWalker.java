package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevWalk;

/** The RevWalk that RevFilterBase filters run on. */
public class CommitWalker extends RevWalk {
  public CommitWalker(Repository repository) {
    super(repository);
  }
}
