/*
 * Carries the response for the next group of exam items: a time value, an encrypted string, a
 * count and the list of VideoShowBean items. It is filled from JSON, and it moves between
 * components as a Parcelable. The parcel layout is a long, a string, an int and then a typed list
 * built with VideoShowBean.CREATOR. writeToParcel, the Parcel constructor and readFromParcel must
 * all follow this same order, because the fields carry no tags and a mismatch shifts every later
 * read.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import unnamed.StringDecoder;

@Keep
public class NextGroupResp implements Parcelable {
    private long currTime;
    private String encryptedData;
    private int examNum;
    /**
     * The JSON key "exams" fills this field, while the other fields bind under their own names.
     */
    @JSONField(name = "exams")
    private List<VideoShowBean> videoExamVos;

    public long getCurrTime() {
        return currTime;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public int getExamNum() {
        return examNum;
    }

    public List<VideoShowBean> getVideoExamVos() {
        return videoExamVos;
    }

    /**
     * Reads the same sequence as the Parcel constructor, so an existing instance can be refilled
     * from a parcel.
     */
    public void readFromParcel(Parcel parcel) {
        this.currTime = parcel.readLong();
        this.encryptedData = parcel.readString();
        this.examNum = parcel.readInt();
        this.videoExamVos = parcel.createTypedArrayList(VideoShowBean.CREATOR);
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public void setVideoExamVos(List<VideoShowBean> videoExamVos) {
        this.videoExamVos = videoExamVos;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + this.currTime + StringDecoder.decode(new byte[]{},new byte[]{}) + this.encryptedData + '\'' + StringDecoder.decode(new byte[]{},new byte[]{}) + this.examNum + StringDecoder.decode(new byte[]{},new byte[]{}) + this.videoExamVos + '}';
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.currTime);
        parcel.writeString(this.encryptedData);
        parcel.writeInt(this.examNum);
        // For a null list writeTypedList writes a -1 length, and createTypedArrayList turns that
        // back into null, so a missing list survives the round trip.
        parcel.writeTypedList(this.videoExamVos);
    }

    public NextGroupResp() {
    }

    public NextGroupResp(Parcel parcel) {
        this.currTime = parcel.readLong();
        this.encryptedData = parcel.readString();
        this.examNum = parcel.readInt();
        this.videoExamVos = parcel.createTypedArrayList(VideoShowBean.CREATOR);
    }

    /**
     * Parcelable needs a static field with exactly this name to rebuild instances and arrays.
     */
    public static final Creator<NextGroupResp> CREATOR = new Creator<NextGroupResp>() { 
        @Override // android.os.Parcelable.Creator
        public NextGroupResp createFromParcel(Parcel parcel) {
            return new NextGroupResp(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public NextGroupResp[] newArray(int size) {
            return new NextGroupResp[size];
        }
    };
}
