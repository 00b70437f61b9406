/*
 * Mutable holder for one delivery address. It has getters and setters for each field, and a Parcel
 * constructor and writeToParcel that write and read the same five values in the same order. The
 * CREATOR field is what lets Android rebuild an AddressVo from a Parcel.
 */
package com.oblania.ordergoods.szx.module.me.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address; FDefault 1 for the default one. Parcelable: screens hand it on as an extra.
 */
public class AddressVo implements Parcelable {
    private int FID;
    private String FAttacher;//联系人
    private String FPhone;
    private String FAddress;
    private int FDefault;//1 默认

    /**
     * Leaves the ints at 0 and the strings null, so a new address starts out as not the default
     * one.
     */
    public AddressVo() {
    }

    public int getFID() {
        return FID;
    }

    public void setFID(int FID) {
        this.FID = FID;
    }

    public String getFAttacher() {
        return FAttacher;
    }

    public void setFAttacher(String FAttacher) {
        this.FAttacher = FAttacher;
    }

    public String getFPhone() {
        return FPhone;
    }

    public void setFPhone(String FPhone) {
        this.FPhone = FPhone;
    }

    public String getFAddress() {
        return FAddress;
    }

    public void setFAddress(String FAddress) {
        this.FAddress = FAddress;
    }

    public int getFDefault() {
        return FDefault;
    }

    public void setFDefault(int FDefault) {
        this.FDefault = FDefault;
    }

    /**
     * The read order must match writeToParcel exactly: int, string, string, string, int. Adding a
     * field means putting it at the same position in both methods, or every value after it is read
     * into the wrong field.
     */
    protected AddressVo(Parcel in) {
        FID = in.readInt();
        FAttacher = in.readString();
        FPhone = in.readString();
        FAddress = in.readString();
        FDefault = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(FID);
        dest.writeString(FAttacher);
        dest.writeString(FPhone);
        dest.writeString(FAddress);
        dest.writeInt(FDefault);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks this field up by its name, CREATOR, so it has to stay public, static and final
     * under that name.
     */
    public static final Creator<AddressVo> CREATOR = new Creator<AddressVo>() {
        @Override
        public AddressVo createFromParcel(Parcel in) {
            return new AddressVo(in);
        }

        @Override
        public AddressVo[] newArray(int size) {
            return new AddressVo[size];
        }
    };
}
