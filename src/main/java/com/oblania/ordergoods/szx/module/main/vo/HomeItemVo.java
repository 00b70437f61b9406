package com.oblania.ordergoods.szx.module.main.vo;

/**
 * One block of the home feed. The last block of a page tells whether another page follows
 * (FGetNextPage 1) and the row cursor for it (FRowID).
 */
public class HomeItemVo {
    private int FGetNextPage;//1 还有下一页
    private int FRowID;
    private String FTitle;
    private String FImageUrl;

    public int getFGetNextPage() {
        return FGetNextPage;
    }

    public int getFRowID() {
        return FRowID;
    }

    public String getFTitle() {
        return FTitle;
    }

    public String getFImageUrl() {
        return FImageUrl;
    }
}
