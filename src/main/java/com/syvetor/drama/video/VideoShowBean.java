/*
 * Data holder for one feed video and its answers that can travel in an Intent or Bundle as a
 * Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and the nested answer type follows the same rule, so each pair must change together. Plain
 * getters and setters give the rest of the app its access.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One video of the answer feed with its question's answers (an item of {@link NextGroupResp}).
 */
@Keep
public class VideoShowBean implements Parcelable {
    private int examId;
    private int type;
    private String playUrl;
    private String coverUrl;
    /**
     * Boxed so it can be null; writeValue and readValue carry that null through the parcel, which
     * writeInt could not.
     */
    private Boolean hasAd;
    private int adIconType;
    /**
     * May be null: writeTypedList writes a null list as a marker that createTypedArrayList reads
     * back as null, while an empty list comes back empty.
     */
    private List<AnswerVosBean> answerVos;
    private boolean alreadyAnswer;
    private boolean resetAnswer;
    private boolean skipReward;

    public VideoShowBean() {
    }

    /**
     * Reads int, int, two strings, a boxed value, int, the answer list and then three flag bytes,
     * the same order writeToParcel uses; a field added or moved in only one of the two shifts
     * every later read.
     */
    protected VideoShowBean(Parcel parcel) {
        examId = parcel.readInt();
        type = parcel.readInt();
        playUrl = parcel.readString();
        coverUrl = parcel.readString();
        hasAd = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        adIconType = parcel.readInt();
        answerVos = parcel.createTypedArrayList(AnswerVosBean.CREATOR);
        // Each flag travels as a single byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        alreadyAnswer = parcel.readByte() != 0;
        resetAnswer = parcel.readByte() != 0;
        skipReward = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(examId);
        parcel.writeInt(type);
        parcel.writeString(playUrl);
        parcel.writeString(coverUrl);
        parcel.writeValue(hasAd);
        parcel.writeInt(adIconType);
        parcel.writeTypedList(answerVos);
        parcel.writeByte((byte) (alreadyAnswer ? 1 : 0));
        parcel.writeByte((byte) (resetAnswer ? 1 : 0));
        parcel.writeByte((byte) (skipReward ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR field; the framework looks it up by name to
     * rebuild objects from a parcel.
     */
    public static final Creator<VideoShowBean> CREATOR = new Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel parcel) {
            return new VideoShowBean(parcel);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            // Used when a parcel holds an array of these, giving an empty array of the right size
            // to fill.
            return new VideoShowBean[size];
        }
    };

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Boolean getHasAd() {
        return hasAd;
    }

    public void setHasAd(Boolean hasAd) {
        this.hasAd = hasAd;
    }

    public int getAdIconType() {
        return adIconType;
    }

    public void setAdIconType(int adIconType) {
        this.adIconType = adIconType;
    }

    public List<AnswerVosBean> getAnswerVos() {
        return answerVos;
    }

    public void setAnswerVos(List<AnswerVosBean> answerVos) {
        this.answerVos = answerVos;
    }

    public boolean isAlreadyAnswer() {
        return alreadyAnswer;
    }

    public void setAlreadyAnswer(boolean alreadyAnswer) {
        this.alreadyAnswer = alreadyAnswer;
    }

    public boolean isResetAnswer() {
        return resetAnswer;
    }

    public void setResetAnswer(boolean resetAnswer) {
        this.resetAnswer = resetAnswer;
    }

    public boolean isSkipReward() {
        return skipReward;
    }

    public void setSkipReward(boolean skipReward) {
        this.skipReward = skipReward;
    }

    /**
     * One answer of the video's question.
     */
    @Keep
    public static class AnswerVosBean implements Parcelable {
        private int id;
        private boolean correct;
        private boolean selected;

        public AnswerVosBean() {
        }

        /**
         * Same order as writeToParcel below: the id, then correct, then selected.
         */
        protected AnswerVosBean(Parcel parcel) {
            id = parcel.readInt();
            correct = parcel.readByte() != 0;
            selected = parcel.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(id);
            parcel.writeByte((byte) (correct ? 1 : 0));
            parcel.writeByte((byte) (selected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AnswerVosBean> CREATOR = new Creator<AnswerVosBean>() {
            @Override
            public AnswerVosBean createFromParcel(Parcel parcel) {
                return new AnswerVosBean(parcel);
            }

            @Override
            public AnswerVosBean[] newArray(int size) {
                return new AnswerVosBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isCorrect() {
            return correct;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
