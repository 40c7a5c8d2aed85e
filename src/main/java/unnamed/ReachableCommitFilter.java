/*
 * Decides, for each commit met during a JGit history walk, whether it enters the output, using
 * shared CommitTracker state. A commit that is neither tracked nor stored is recorded in the
 * tracker and included. Otherwise the commit ends up tracked, its parents are flagged REACHABLE,
 * and it is left out. The target commit is tracked through the supplied default node instead of
 * being recorded.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;

// 遍历提交历史时跟踪提交并标记父提交的过滤器
public class ReachableCommitFilter extends RevFilterBase {
	private final CommitTracker.CommitState tracker; // 提交跟踪器
	private final CommitTracker.TrackedCommit defaultNode; // 默认节点
	private final TargetCommit targetCommit; // 目标提交对象

	// 构造函数
	public ReachableCommitFilter(TargetCommit targetCommit, CommitTracker.TrackedCommit defaultNode, CommitTracker.CommitState tracker) {
		this.targetCommit = targetCommit;
		this.defaultNode = defaultNode;
		this.tracker = tracker;
	}

	// 克隆方法 - 不支持克隆（抛出异常）
	@Override
	public final RevFilterBase clone() {
		throw new UnsupportedOperationException();
	}

	// 过滤方法 - 用于遍历提交历史时的过滤
	@Override
	public final boolean include(CommitWalker commitWalker, RevCommit commit) {
		// 如果提交未被跟踪
		if (!this.tracker.isTracked(commit)) {
			// 尝试从存储中获取提交信息
			CommitTracker.TrackedCommit storedCommit = this.tracker.getStore().find(commit);
			if (storedCommit != null) {
				// 存储中有记录时跟踪它
				this.tracker.track(storedCommit);
			} else if (!this.targetCommit.equals(commit)) {
				// 如果不是目标提交，记录该提交并返回true
				this.tracker.add(commit, 1);
				return true;
			} else {
				// 如果是目标提交，使用默认节点跟踪
				this.tracker.track(this.defaultNode);
			}
		}

		// 标记所有父提交
		for (RevCommit parent : commit.getParents()) {
			// Flags the parents so that later steps of the walk can tell they are reachable from a
			// tracked commit.
			parent.add(WalkFlags.REACHABLE);
		}
		return false;
	}

	// 指示过滤器是否需要提交体 - 不需要
	@Override
	public final boolean requiresCommitBody() {
		// The filter uses only commit identity and parents, so the walker does not need to keep
		// message bodies.
		return false;
	}
}
