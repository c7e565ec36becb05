/*
 * Reads single claims from JSON Web Tokens through the auth0 JWT library: string claims for user
 * name, organization, name, country and language, integer cid and fid, and exp. getCid and getFid
 * take a raw string, drop its first seven characters and decode the rest, while decodeToken turns
 * any parse failure into null. tokenToExpireTime and tokenTimeAlive chain decodeToken, getExp and
 * TimeUtil to format the expiry as a UTC timestamp string and compare it with the current time.
 */
package com.evtevia.eos.util;

import android.text.TextUtils;
import android.util.Log;

import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;

public class JwtTokenUtil {

/*JWT claims read here:
user_name, name, organization, lang, cid, fid, exp, country
*/

    public static String getUsername(JWT jwt) {
        Claim clm = jwt.getClaim("user_name");
        return clm == null ? null : clm.asString();
    }

    public static String getOrganization(JWT jwt) {
        Claim clm = jwt.getClaim("organization");
        return clm == null ? null : clm.asString();
    }

    public static String getName(JWT jwt) {
        Claim clm = jwt.getClaim("name");
        return clm == null ? null : clm.asString();
    }

    public static String getCountry(JWT jwt) {
        Claim clm = jwt.getClaim("country");
        return clm == null ? null : clm.asString();
    }

    // Use only for check exp time....
    public static long getExp(JWT jwt) {
        // Returns the exp claim read as int and widened to long, in seconds; tokenToExpireTime
        // multiplies it by 1000 to get milliseconds.
        return jwt.getClaim("exp").asInt();
    }

    public static String getLang(JWT jwt) {
        Claim clm = jwt.getClaim("lang");
        return clm == null ? null : clm.asString();
    }

    public static Long getCid(String token) {
        Long cid = 0L;
        // Null, empty or seven-character-or-shorter input, and input whose remainder fails to
        // decode, all return 0 rather than null.
        if (!TextUtils.isEmpty(token) && token.length() > 7) {
            String actualToken = token.substring(7);
            final JWT jwt = decodeToken(actualToken);
            if (jwt != null) cid = getCid(jwt);
        }
        return cid;
    }

    public static Long getFid(String token) {
        Long fid = 0L;
        if (!TextUtils.isEmpty(token) && token.length() > 7) {
            String actualToken = token.substring(7);
            final JWT jwt = decodeToken(actualToken);
            if (jwt != null) fid = getFid(jwt);
        }
        return fid;
    }

    private static Long getCid(JWT jwt) {
        Claim clm = jwt.getClaim("cid");
        // The claim is read as int and boxed into a Long.
        return clm == null ? null : Long.valueOf(clm.asInt());
    }

    private static Long getFid(JWT jwt) {
        Claim clm = jwt.getClaim("fid");
        return clm == null ? null : Long.valueOf(clm.asInt());
    }

    public static JWT decodeToken(String token) {
        JWT jwt = null;

        if (!TextUtils.isEmpty(token)) {
            try {
                // The JWT constructor throws on a malformed token; the exception is caught and
                // logged and the method returns null.
                jwt = new JWT(token);
            } catch (Exception e) {
                Log.d("JwtTokenUtil", "Invalid jwt token");
            }
        }
        return jwt;
    }

    /**
     * Returns true only while the token decodes and TimeUtil.isTimeOver reports the current time
     * is before its expiry; an empty token, or one that fails to decode and so yields an empty
     * expiry string, gives false.
     */
    public boolean tokenTimeAlive(String token) {
        boolean isOver = false;
        if (!TextUtils.isEmpty(token)) {
            final String expireTime = tokenToExpireTime(token);
            DLog.INSTANCE.i("tokenTimeAlive : "+TimeUtil.isTimeOver(expireTime));
            isOver = TimeUtil.isTimeOver(expireTime);
        }
        return isOver;
    }

    public String tokenToExpireTime(String token) {
        JWT jwt = decodeToken(token);
        String dateToString = "";
        if (jwt != null) {
            // Seconds are scaled to milliseconds, e.g. 60 becomes 60000, before
            // convertLong2UTCDate formats them as a UTC timestamp string.
            long expireTime = getExp(jwt) * 1000;
            dateToString = TimeUtil.convertLong2UTCDate(expireTime);
            if (dateToString == null) {
                dateToString = "";
            }
        }
        return dateToString;
    }
}
