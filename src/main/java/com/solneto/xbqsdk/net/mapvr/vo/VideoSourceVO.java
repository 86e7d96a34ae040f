/*
 * Carries one video entry (title, video URL, thumbnail URL, province and vip flag) and can travel
 * both as a Parcel and through Java serialization. Setters return this for chaining. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, because a Parcel is read
 * back strictly in sequence.
 */
package com.solneto.xbqsdk.net.mapvr.vo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class VideoSourceVO implements Serializable, Parcelable {
    private String title;
    private String videoUrl;
    private String thumbUrl;
    private String province;
    private boolean vip;

    public String getTitle() {
        return title;
    }

    public VideoSourceVO setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public VideoSourceVO setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public VideoSourceVO setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public VideoSourceVO setProvince(String province) {
        this.province = province;
        return this;
    }

    public boolean isVip() {
        return vip;
    }

    public VideoSourceVO setVip(boolean vip) {
        this.vip = vip;
        return this;
    }

    /**
     * Reads the four strings and then the vip byte, in the exact order writeToParcel writes them.
     * Adding or reordering a field on one side only shifts every later value.
     */
    public VideoSourceVO(Parcel in) {
        title = in.readString();
        videoUrl = in.readString();
        thumbUrl = in.readString();
        province = in.readString();
        // A Parcel has no boolean slot here, so the flag is stored as a byte: any nonzero byte
        // reads as true, and writeToParcel only ever writes 1 or 0.
        vip = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel. newArray only allocates an array of nulls of
     * the requested size.
     */
    public static final Creator<VideoSourceVO> CREATOR = new Creator<VideoSourceVO>() {
        @Override
        public VideoSourceVO createFromParcel(Parcel in) {
            return new VideoSourceVO(in);
        }

        @Override
        public VideoSourceVO[] newArray(int size) {
            return new VideoSourceVO[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(videoUrl);
        parcel.writeString(thumbUrl);
        parcel.writeString(province);
        parcel.writeByte((byte) (vip ? 1 : 0));
    }
}
