package com.oblania.ordergoods.szx.module.launch;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Value objects of the launch screens.
 */
public class LauchVo {

    /**
     * One field of the join/register form. The row type follows from the field: 3 photo slots
     * (FPhotoQty > 0), 1 area picker (FAddress), 2 password with confirm (FMailLoginPwd), else 0 text.
     */
    public static class Register implements MultiItemEntity {
        private String FFieldName;//FPhone, FAddress, FMailLoginPwd ...
        private String FCaption;
        private String FTip;
        private String FValue;
        private int FMust;//1 必填
        private int FPhotoQty;//图片张数

        public String getFFieldName() {
            return FFieldName;
        }

        public String getFCaption() {
            return FCaption;
        }

        public String getFTip() {
            return FTip;
        }

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }

        public int getFMust() {
            return FMust;
        }

        public int getFPhotoQty() {
            return FPhotoQty;
        }

        @Override
        public int getItemType() {
            if (FPhotoQty > 0) {
                return 3;
            } else if ("FAddress".equals(FFieldName)) {
                return 1;
            } else if ("FMailLoginPwd".equals(FFieldName)) {
                return 2;
            }
            return 0;
        }
    }
}
