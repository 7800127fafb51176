package com.lorleno.sports.baselib.entity;

import com.lorleno.sports.baselib.data.MatchDataItem;
import com.lorleno.sports.baselib.utils.NumberUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A tournament of the match library, as kept in the followed list. */
public class MatchLib implements Serializable, Parcelable {
    private long tournamentId;
    public String cnName;
    public String logoUrl;
    public boolean isFollow;
    /** Library entry ids, season and sport of the tournament (sportType as the followed list gives it). */
    public long id;
    public long seasonId;
    public long currentSeasonId;
    public int sportId;
    public int sportType;
    public int type;
    public String cnAlias;
    public String logo;
    /** A blank cell that pads the near-matches grid. */
    public boolean isEmpty;
    /** 1 when the user may remove the entry from the followed list, 0 when it is locked. */
    private int isEdit = 1;

    public long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public boolean isEdit() {
        return isEdit == 1;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    /** The library entry of a tournament shown on its detail page. */
    public static MatchLib getMatchLib(MatchDataItem item) {
        MatchLib lib = new MatchLib();
        lib.tournamentId = NumberUtils.toInt(item.id);
        lib.cnName = item.cnName;
        lib.logoUrl = item.logoUrl;
        lib.isFollow = item.isFollow == 1;
        return lib;
    }

    public MatchLib() {
    }

    protected MatchLib(Parcel in) {
        tournamentId = in.readLong();
        cnName = in.readString();
        logoUrl = in.readString();
        isFollow = in.readByte() != 0;
        id = in.readLong();
        seasonId = in.readLong();
        currentSeasonId = in.readLong();
        sportId = in.readInt();
        sportType = in.readInt();
        type = in.readInt();
        cnAlias = in.readString();
        logo = in.readString();
        isEmpty = in.readByte() != 0;
        isEdit = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(tournamentId);
        dest.writeString(cnName);
        dest.writeString(logoUrl);
        dest.writeByte((byte) (isFollow ? 1 : 0));
        dest.writeLong(id);
        dest.writeLong(seasonId);
        dest.writeLong(currentSeasonId);
        dest.writeInt(sportId);
        dest.writeInt(sportType);
        dest.writeInt(type);
        dest.writeString(cnAlias);
        dest.writeString(logo);
        dest.writeByte((byte) (isEmpty ? 1 : 0));
        dest.writeInt(isEdit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MatchLib> CREATOR = new Creator<MatchLib>() {
        @Override
        public MatchLib createFromParcel(Parcel in) {
            return new MatchLib(in);
        }

        @Override
        public MatchLib[] newArray(int size) {
            return new MatchLib[size];
        }
    };
}
