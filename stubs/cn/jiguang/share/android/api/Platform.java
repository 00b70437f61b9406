// Stand-in for JShare's Platform: the share target named in the listener's callbacks.
package cn.jiguang.share.android.api;

public abstract class Platform {

    /** Action code reported with a share. */
    public static final int ACTION_SHARE = 9;

    public abstract String getName();
}
