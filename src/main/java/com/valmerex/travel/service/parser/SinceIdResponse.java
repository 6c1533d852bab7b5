/*
 * Base for paged list parsers: after parsing, onParsed stores the reply's "sinceid", or "" when it
 * is absent, and getSinceId returns it for the next request.
 */
package com.valmerex.travel.service.parser;

import org.json.JSONObject;

import com.ixvibex.mob.service.parser.JsonMobService;

public abstract class SinceIdResponse extends JsonMobService {
    private String sinceId;

    public String getSinceId() {
        return sinceId;
    }

    @Override
    protected void onParsed(JSONObject json) {
        sinceId = json.optString("sinceid");
    }
}
