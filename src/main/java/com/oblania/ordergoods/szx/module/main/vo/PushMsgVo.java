package com.oblania.ordergoods.szx.module.main.vo;

/**
 * A message to show as an ad dialog: title FTile and text FText.
 */
public class PushMsgVo extends PushActionVo {
    private String FTile;//标题
    private String FText;

    public String getFTile() {
        return FTile;
    }

    public void setFTile(String FTile) {
        this.FTile = FTile;
    }

    public String getFText() {
        return FText;
    }

    public void setFText(String FText) {
        this.FText = FText;
    }
}
