/*
 * Serializable pair of user id and token whose equality and hash both depend on the two fields
 * together.
 */
package com.valmerex.travel.model;

import java.io.Serializable;

public class UserSafeInfo implements Serializable {

    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Equal only when the classes match and both token and userId match, null matching null; a
     * differing token alone makes two records unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        UserSafeInfo other = (UserSafeInfo) obj;
        if (token == null) {
            if (other.token != null)
                return false;
        } else if (!token.equals(other.token))
            return false;
        if (userId == null) {
            if (other.userId != null)
                return false;
        } else if (!userId.equals(other.userId))
            return false;
        return true;
    }

    /**
     * Folds in token, then userId: with both null, 31*1+0 = 31, then 31*31+0 = 961. Changing
     * either field while the object is stored in a hash collection leaves it under its old hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((token == null) ? 0 : token.hashCode());
        result = prime * result + ((userId == null) ? 0 : userId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "UserSafeInfo [userId=" + userId + ", token=" + token + "]";
    }

}
