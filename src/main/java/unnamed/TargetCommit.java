package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.ObjectId;

/** The commit a walk is heading for; equal to any commit object with the same id. */
public class TargetCommit extends ObjectId {
  public TargetCommit(AnyObjectId id) {
    super(id);
  }
}
