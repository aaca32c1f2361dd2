package com.meituan.passport.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's login configuration (AccountApi.getCompassLoginData): code 0 with its data, the
 * login types offered (each with the extra parameter its login request sends) and the help
 * entries of the login pages. The data is kept in storage as a Parcelable.
 */
public class CompassData {
    public int code;
    public Data data;

    public static class LoginType {
        public String name;
        public String extraParam;
    }

    public static class Problem {
        public String name;
        public String url;
    }

    /**
     * Only Data is Parcelable. Its entries are written field by field, and code is not written at
     * all.
     */
    public static class Data implements Parcelable {
        public String version;
        public List<LoginType> loginEntities;
        public List<Problem> problemEntities;

        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                // This reads in exactly the order writeToParcel writes: version, login count and
                // pairs, then problem count and pairs. Change both sides together.
                Data data = new Data();
                data.version = in.readString();
                int loginCount = in.readInt();
                // -1 stands for a null list, so null and empty survive apart: -1 gives null and 0
                // gives an empty list.
                if (loginCount >= 0) {
                    data.loginEntities = new ArrayList<>();
                    for (int index = 0; index < loginCount; index++) {
                        LoginType loginType = new LoginType();
                        loginType.name = in.readString();
                        loginType.extraParam = in.readString();
                        data.loginEntities.add(loginType);
                    }
                }
                int problemCount = in.readInt();
                if (problemCount >= 0) {
                    data.problemEntities = new ArrayList<>();
                    for (int index = 0; index < problemCount; index++) {
                        Problem problem = new Problem();
                        problem.name = in.readString();
                        problem.url = in.readString();
                        data.problemEntities.add(problem);
                    }
                }
                return data;
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(version);
            // -1 marks a null list, and createFromParcel then leaves the field null.
            dest.writeInt(loginEntities == null ? -1 : loginEntities.size());
            if (loginEntities != null) {
                // Each entry is two strings, name then extra parameter. A null entry in the list
                // throws NullPointerException.
                for (LoginType loginType : loginEntities) {
                    dest.writeString(loginType.name);
                    dest.writeString(loginType.extraParam);
                }
            }
            dest.writeInt(problemEntities == null ? -1 : problemEntities.size());
            if (problemEntities != null) {
                for (Problem problem : problemEntities) {
                    // Each problem is written as name then url, matching the read order.
                    dest.writeString(problem.name);
                    dest.writeString(problem.url);
                }
            }
        }

        @Override
        public String toString() {
            // It shows counts only, so no names or URLs reach a log; a null list counts as 0.
            return "CompassData{version=" + version + ", loginEntities=" + (loginEntities == null ? 0 : loginEntities.size())
                    + ", problemEntities=" + (problemEntities == null ? 0 : problemEntities.size()) + "}";
        }
    }
}
