// Stand-in for SmartRefreshLayout 1.x's RefreshState (not served by Maven Central): the states of
// one pull-down refresh and one pull-up load.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
  None,
  PullDownToRefresh,
  ReleaseToRefresh,
  Refreshing,
  RefreshFinish,
  PullUpToLoad,
  ReleaseToLoad,
  Loading,
  LoadFinish
}
