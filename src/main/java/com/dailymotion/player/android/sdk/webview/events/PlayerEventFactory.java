/*
 * Turns one player message, given as an event name, its raw payload text and a parsed JSONObject,
 * into the matching PlayerEvent subclass. createEvent switches on the name, passes the payload
 * unchanged to every event it builds, and pulls typed fields out of the JSONObject. Required
 * fields go through org.json get methods, which throw JSONException when a key is missing or
 * unusable, so one bad field fails the whole call. Optional fields go through opt methods or
 * JsonHelper.getStringOrNull and fall back to a default or null.
 */
package com.dailymotion.player.android.sdk.webview.events;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dailymotion.player.android.sdk.utils.JsonHelper;

/**
 * Has no fields and a single static method, so it keeps no state between calls.
 */
public final class PlayerEventFactory {
    /**
     * eventName must not be null, because a switch on a null String throws NullPointerException.
     * json is dereferenced only by cases that read fields, so it may be null for payload-only
     * names such as ad_click or apiready but not for ad_end. Besides JSONException, cases that
     * parse text themselves with Integer.parseInt or Double.parseDouble can throw
     * NumberFormatException.
     */
    public static PlayerEvent createEvent(String eventName, String payload, JSONObject json) throws JSONException {
        switch (eventName) {
            case "ad_click":
                return new AdClickEvent(payload);
            case "ad_companions":
                return new AdCompanionsReadyEvent(payload);
            case "ad_durationchange":
                return new AdDurationChangeEvent(payload, json.getLong("duration"));
            case "ad_end":
                // Every field is optional here, so an ad_end missing type, position, reason or
                // error still yields an event instead of throwing.
                return new PlayerEvent.AdEnd(payload, json.optString("type"), json.optString("position"), json.optString("reason"), json.optString("error"));
            case "ad_impression":
                return new AdImpressionEvent(payload);
            case "ad_loaded": {
                // position, skipOffset, autoplay and skippable are all required; if any one is
                // missing, getString or getBoolean throws and no AdLoaded is built.
                String position = json.getString("position");
                String skipOffsetText = json.getString("skipOffset");
                // skipOffset arrives as text and is parsed as a whole number, so "5" gives 5 while
                // "5.0" throws NumberFormatException.
                int skipOffset = Integer.parseInt(skipOffsetText);
                boolean autoplay = json.getBoolean("autoplay");
                boolean skippable = json.getBoolean("skippable");
                ArrayList<PlayerEvent.AdLoaded.VerificationScript> verificationScripts = new ArrayList<>();
                // The scripts array is optional: when it is absent or is not an array, the list
                // stays empty and is never null.
                JSONArray scriptsArray = json.optJSONArray("verificationScripts");
                if (scriptsArray != null) {
                    int length = scriptsArray.length();
                    for (int i = 0; i < length; i++) {
                        Object item = scriptsArray.get(i);
                        JSONObject scriptJson;
                        // Items that are not objects, such as a bare string, are skipped rather
                        // than failing the event; an array of two objects and one string ends up
                        // as two scripts.
                        if (item instanceof JSONObject) {
                            scriptJson = (JSONObject) item;
                        } else {
                            scriptJson = null;
                        }
                        if (scriptJson != null) {
                            // Each script field uses optString, so a script object lacking
                            // resource, vendor or parameters is still added.
                            String resource = scriptJson.optString("resource");
                            String vendor = scriptJson.optString("vendor");
                            String parameters = scriptJson.optString("parameters");
                            verificationScripts.add(new PlayerEvent.AdLoaded.VerificationScript(resource, vendor, parameters));
                        }
                    }
                }
                // The constructor takes skippable before autoplay, the reverse of the order they
                // are read above, so swapping these two booleans would compile but mislabel them.
                return new PlayerEvent.AdLoaded(payload, position, skipOffset, skippable, autoplay, verificationScripts);
            }
            case "ad_pause":
                return new AdPauseEvent(payload);
            case "ad_play":
                return new AdPlayEvent(payload);
            case "ad_readytofetch": {
                // Whenever getStringOrNull yields null, position is replaced by an empty string,
                // so AdReadyToFetch never receives a null position.
                String position = JsonHelper.getStringOrNull("position", json);
                if (position == null) {
                    position = "";
                }
                return new PlayerEvent.AdReadyToFetch(payload, position);
            }
            case "ad_start": {
                // The adData values are read but not passed on to the event
                JSONObject adData = json.optJSONObject("adData");
                if (adData != null) {
                    if (adData.has("adDuration")) {
                        Object adDuration = adData.get("adDuration");
                        if (adDuration instanceof Integer) {
                            ((Number) adDuration).intValue();
                        } else if (adDuration instanceof Double) {
                            ((Number) adDuration).doubleValue();
                        } else if (adDuration instanceof Long) {
                            ((Number) adDuration).longValue();
                        }
                    }
                    if (adData.has("vastDuration")) {
                        Object vastDuration = adData.get("vastDuration");
                        if (vastDuration instanceof Integer) {
                            ((Number) vastDuration).intValue();
                        } else if (vastDuration instanceof Double) {
                            ((Number) vastDuration).doubleValue();
                        } else if (vastDuration instanceof Long) {
                            ((Number) vastDuration).longValue();
                        }
                    }
                    adData.optString("advertiserName");
                    adData.optString("adDataDescription");
                    adData.optString("title");
                    adData.optString("creativeId");
                    adData.optString("id");
                }
                // type and position are optional here, unlike ad_loaded, where a missing position
                // throws.
                String position = json.optString("position");
                String type = json.optString("type");
                return new AdStartEvent(payload, type, position);
            }
            case "ad_timeupdate": {
                // time is fetched as text and converted with Double.parseDouble, so "12.5" becomes
                // 12.5, while non-numeric text throws NumberFormatException.
                String time = json.getString("time");
                return new AdTimeChangeEvent(payload, Double.parseDouble(time));
            }
            case "apiready":
                return new ApiReadyEvent(payload);
            case "end":
                return new PlayerEndEvent(payload);
            case "error": {
                // code, title and message are all required; a message missing any one of them
                // throws instead of producing an ErrorEvent.
                String code = json.getString("code");
                String title = json.getString("title");
                String message = json.getString("message");
                return new ErrorEvent(payload, code, title, message);
            }
            case "fullscreen_toggle_requested":
                return new FullscreenToggleRequestedEvent(payload);
            case "fullscreenchange":
                // The fullscreen flag is required; getBoolean throws when it is missing.
                return new FullscreenChangeEvent(payload, json.getBoolean("fullscreen"));
            case "ima_ad_requested": {
                // Besides adTagUrl, the message must hold a vastLoadTimeout that getLong can read,
                // otherwise getLong throws and no event is built.
                String adTagUrl = json.getString("adTagUrl");
                json.getLong("vastLoadTimeout");
                return new ImaAdRequestedEvent(payload, adTagUrl);
            }
            case "ima_ad_stopped":
                return new ImaAdStoppedEvent(payload);
            case "pause":
                return new PauseEvent(payload);
            case "play":
                return new PlayEvent(payload);
            case "playback_ready":
                return new CriticalPathReadyEvent(payload);
            case "playback_resolution": {
                // A playback_resolution message becomes a PlaybackPermission event, and both
                // status and reason are required.
                String status = json.getString("status");
                String reason = json.getString("reason");
                return new PlayerEvent.PlaybackPermission(payload, status, reason);
            }
            case "playbackspeedchange":
                // speed is required and read as a double, so 1.5 stays 1.5.
                return new PlayerEvent.PlaybackSpeedChange(payload, json.getDouble("speed"));
            // playerstate builds a full snapshot. Nested objects and arrays are checked by type
            // before use, while every scalar is optional and falls back to null or a default.
            case "playerstate": {
                // playerError stays null unless the key is present, not JSON null, and holds an
                // object. The isNull check matters because has() is also true for an explicit null
                // value; a string or number under playerError is ignored.
                PlayerEvent.PlayerState.Error playerError = null;
                if (json.has("playerError") && !json.isNull("playerError")) {
                    Object errorValue = json.get("playerError");
                    JSONObject errorJson;
                    if (errorValue instanceof JSONObject) {
                        errorJson = (JSONObject) errorValue;
                    } else {
                        errorJson = null;
                    }
                    if (errorJson != null) {
                        playerError = new PlayerEvent.PlayerState.Error(JsonHelper.getStringOrNull("title", errorJson), JsonHelper.getStringOrNull("message", errorJson));
                    }
                }
                // adCompanion follows the same present, non-null, object-only rule as playerError.
                PlayerEvent.PlayerState.AdCompanion adCompanion = null;
                if (json.has("adCompanion") && !json.isNull("adCompanion")) {
                    Object companionValue = json.get("adCompanion");
                    JSONObject companionJson;
                    if (companionValue instanceof JSONObject) {
                        companionJson = (JSONObject) companionValue;
                    } else {
                        companionJson = null;
                    }
                    if (companionJson != null) {
                        String companionId = JsonHelper.getStringOrNull("id", companionJson);
                        String companionAdId = JsonHelper.getStringOrNull("adId", companionJson);
                        String sequence = JsonHelper.getStringOrNull("sequence", companionJson);
                        String apiFramework = JsonHelper.getStringOrNull("apiFramework", companionJson);
                        String companionType = JsonHelper.getStringOrNull("type", companionJson);
                        // optBoolean defaults to false, so a companion lacking adCompanionRequired
                        // reports false, and the boxed value is never null.
                        Boolean adCompanionRequired = companionJson.optBoolean("adCompanionRequired");
                        adCompanion = new PlayerEvent.PlayerState.AdCompanion(companionId, companionAdId, sequence, apiFramework, companionType, adCompanionRequired);
                    }
                }
                // videoPosters ends up null when the key is absent, JSON null or not an object,
                // and ends up an empty map when the object has no usable entries.
                Map<Integer, String> videoPosters = null;
                if (json.has("videoPosters") && !json.isNull("videoPosters")) {
                    // LinkedHashMap keeps entries in the order keys() returned them, rather than
                    // sorting them by number.
                    videoPosters = new LinkedHashMap<>();
                    Object postersValue = json.get("videoPosters");
                    JSONObject postersJson;
                    if (postersValue instanceof JSONObject) {
                        postersJson = (JSONObject) postersValue;
                    } else {
                        postersJson = null;
                    }
                    if (postersJson != null) {
                        Iterator<String> keys = postersJson.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Every key must be an integer in text form:
                            // {"240":"a.jpg","720":"b.jpg"} becomes {240=a.jpg, 720=b.jpg}, while
                            // a key such as "large" throws NumberFormatException and aborts the
                            // whole event.
                            int posterKey = Integer.parseInt(key);
                            String poster = JsonHelper.getStringOrNull(key, postersJson);
                            // Entries for which getStringOrNull yields null are left out instead
                            // of being stored as null values.
                            if (poster != null) {
                                videoPosters.put(posterKey, poster);
                            }
                        }
                    } else {
                        videoPosters = null;
                    }
                }
                String adDescription = JsonHelper.getStringOrNull("adDescription", json);
                String adAdvertiserName = JsonHelper.getStringOrNull("adAdvertiserName", json);
                String adCreativeAdId = JsonHelper.getStringOrNull("adCreativeAdId", json);
                String adCreativeId = JsonHelper.getStringOrNull("adCreativeId", json);
                String adEndedReason = JsonHelper.getStringOrNull("adEndedReason", json);
                String adError = JsonHelper.getStringOrNull("adError", json);
                String adId = JsonHelper.getStringOrNull("adId", json);
                // Every optBoolean flag in this block defaults to false, so a missing flag cannot
                // be told apart from an explicit false.
                Boolean adIsPlaying = json.optBoolean("adIsPlaying");
                Boolean adIsSkippable = json.optBoolean("adIsSkippable");
                String adPosition = JsonHelper.getStringOrNull("adPosition", json);
                // optLong defaults to 0, so a missing skip offset reads as 0.
                Long adSkipOffset = json.optLong("adSkipOffset");
                String adTitle = JsonHelper.getStringOrNull("adTitle", json);
                String playerAspectRatio = JsonHelper.getStringOrNull("playerAspectRatio", json);
                Boolean playerIsCriticalPathReady = json.optBoolean("playerIsCriticalPathReady");
                Boolean playerIsPlaybackAllowed = json.optBoolean("playerIsPlaybackAllowed");
                String playerPlaybackPermissionReason = JsonHelper.getStringOrNull("playerPlaybackPermissionReason", json);
                String playerPresentationMode = JsonHelper.getStringOrNull("playerPresentationMode", json);
                String playerScaleMode = JsonHelper.getStringOrNull("playerScaleMode", json);
                Boolean videoIsCreatedForKids = json.optBoolean("videoIsCreatedForKids");
                Boolean playerAreControlsEnabled = json.optBoolean("playerAreControlsEnabled");
                Boolean playerIsMuted = json.optBoolean("playerIsMuted");
                Boolean playerIsPlaying = json.optBoolean("playerIsPlaying");
                Boolean playerIsBuffering = json.optBoolean("playerIsBuffering");
                // optDouble defaults to NaN, so a missing speed arrives as NaN rather than null.
                // The volume, time and duration values further down behave the same way.
                Double playerPlaybackSpeed = json.optDouble("playerPlaybackSpeed");
                Boolean playerIsNavigationEnabled = json.optBoolean("playerIsNavigationEnabled");
                Boolean playerIsReplayScreen = json.optBoolean("playerIsReplayScreen");
                Boolean videoIsPasswordRequired = json.optBoolean("videoIsPasswordRequired");
                Boolean playerIsStartScreen = json.optBoolean("playerIsStartScreen");
                Boolean playerIsAlertDialogDisplayed = json.optBoolean("playerIsAlertDialogDisplayed");
                String playerPrevVideo = JsonHelper.getStringOrNull("playerPrevVideo", json);
                String playerNextVideo = JsonHelper.getStringOrNull("playerNextVideo", json);
                String videoOwnerId = JsonHelper.getStringOrNull("videoOwnerId", json);
                String videoOwnerUsername = JsonHelper.getStringOrNull("videoOwnerUsername", json);
                String videoOwnerScreenname = JsonHelper.getStringOrNull("videoOwnerScreenname", json);
                // The list is null when the key is absent, when the array is empty, or when it
                // holds no strings. Otherwise only string items are kept, so ["auto", 720, "1080"]
                // gives [auto, 1080].
                JSONArray qualitiesArray = json.optJSONArray("videoQualitiesList");
                ArrayList<String> videoQualitiesList;
                if (qualitiesArray != null && qualitiesArray.length() != 0) {
                    videoQualitiesList = new ArrayList<>();
                    int length = qualitiesArray.length();
                    for (int i = 0; i < length; i++) {
                        Object item = qualitiesArray.get(i);
                        if (item instanceof String) {
                            videoQualitiesList.add((String) item);
                        }
                    }
                    if (videoQualitiesList.isEmpty()) {
                        videoQualitiesList = null;
                    }
                } else {
                    videoQualitiesList = null;
                }
                String videoQuality = JsonHelper.getStringOrNull("videoQuality", json);
                // Built by the same rules as videoQualitiesList: it is null unless at least one
                // string item is present.
                JSONArray subtitlesArray = json.optJSONArray("videoSubtitlesList");
                ArrayList<String> videoSubtitlesList;
                if (subtitlesArray != null && subtitlesArray.length() != 0) {
                    videoSubtitlesList = new ArrayList<>();
                    int length = subtitlesArray.length();
                    for (int i = 0; i < length; i++) {
                        Object item = subtitlesArray.get(i);
                        if (item instanceof String) {
                            videoSubtitlesList.add((String) item);
                        }
                    }
                    if (videoSubtitlesList.isEmpty()) {
                        videoSubtitlesList = null;
                    }
                } else {
                    videoSubtitlesList = null;
                }
                String videoSubtitles = JsonHelper.getStringOrNull("videoSubtitles", json);
                String videoId = JsonHelper.getStringOrNull("videoId", json);
                String videoTitle = JsonHelper.getStringOrNull("videoTitle", json);
                Double videoCreatedTime = json.optDouble("videoCreatedTime");
                Double playerVolume = json.optDouble("playerVolume");
                Double adTime = json.optDouble("adTime");
                Double adDuration = json.optDouble("adDuration");
                Double videoTime = json.optDouble("videoTime");
                Double videoDuration = json.optDouble("videoDuration");
                // Unlike the nearby strings read with getStringOrNull, this value uses optString,
                // which does not return null for a missing key.
                String videoStreamUrl = json.optString("videoStreamUrl");
                // Arguments are positional and many share a type, so their order must match the
                // PlayerState constructor exactly; swapping two Booleans or two Strings would
                // still compile.
                return new PlayerEvent.PlayerState(payload, adDescription, adAdvertiserName, adCreativeAdId, adCreativeId, adEndedReason, adError, adId, adIsPlaying, adIsSkippable, adPosition, adSkipOffset, adTitle, playerAspectRatio, playerIsCriticalPathReady, playerIsPlaybackAllowed, playerPlaybackPermissionReason, playerPresentationMode, playerScaleMode, videoIsCreatedForKids, playerAreControlsEnabled, playerIsMuted, playerIsPlaying, playerIsBuffering, playerPlaybackSpeed, playerIsNavigationEnabled, playerIsReplayScreen, videoIsPasswordRequired, playerIsStartScreen, playerIsAlertDialogDisplayed, playerPrevVideo, playerNextVideo, videoOwnerId, videoOwnerUsername, videoOwnerScreenname, videoQualitiesList, videoQuality, videoSubtitlesList, videoSubtitles, videoId, videoTitle, videoCreatedTime, playerVolume, adTime, adDuration, videoTime, videoDuration, playerError, adCompanion, videoStreamUrl, videoPosters);
            }
            case "playing":
                return new PlayingEvent(payload);
            case "presentationmodechange": {
                String mode = json.getString("mode");
                return new PresentationModeChangeEvent(payload, mode);
            }
            case "progress":
                // time is read with getLong, so a fractional value such as 12.7 is cut to 12.
                return new ProgressEvent(payload, json.getLong("time"));
            case "qualitychange": {
                String quality = json.getString("quality");
                return new VideoQualityChangeEvent(payload, quality);
            }
            case "qualitiesavailable": {
                ArrayList<String> qualities = new ArrayList<>();
                // Unlike videoQualitiesList in playerstate, the qualities key is required here,
                // and an empty or string-free array yields an empty list rather than null.
                JSONArray qualitiesArray = json.getJSONArray("qualities");
                if (qualitiesArray != null && qualitiesArray.length() != 0) {
                    int length = qualitiesArray.length();
                    for (int i = 0; i < length; i++) {
                        Object item = qualitiesArray.get(i);
                        if (item instanceof String) {
                            qualities.add((String) item);
                        }
                    }
                }
                // The collected strings are turned into a List with Kotlin's toList before they
                // reach the event.
                return new VideoQualitiesReadyEvent(payload, kotlin.collections.CollectionsKt.toList(qualities));
            }
            case "scalemodechange": {
                String scaleMode = json.getString("scaleMode");
                return new ScaleModeChangeEvent(payload, scaleMode);
            }
            // Both seeked and seeking require a time, which getLong truncates to a whole number.
            case "seeked":
                return new VideoSeekEndEvent(payload, json.getLong("time"));
            case "seeking":
                return new VideoSeekStartEvent(payload, json.getLong("time"));
            case "start":
                return new StartEvent(payload);
            case "subtitlechange": {
                String subtitle = json.getString("subtitle");
                return new VideoSubtitlesChangeEvent(payload, subtitle);
            }
            case "subtitlesavailable": {
                ArrayList<String> subtitles = new ArrayList<>();
                // Same rules as qualitiesavailable: the subtitles key is required and non-string
                // items are dropped.
                JSONArray subtitlesArray = json.getJSONArray("subtitles");
                if (subtitlesArray != null && subtitlesArray.length() != 0) {
                    int length = subtitlesArray.length();
                    for (int i = 0; i < length; i++) {
                        Object item = subtitlesArray.get(i);
                        if (item instanceof String) {
                            subtitles.add((String) item);
                        }
                    }
                }
                return new VideoSubtitlesReadyEvent(payload, kotlin.collections.CollectionsKt.toList(subtitles));
            }
            case "timeupdate":
                return new VideoTimeChangeEvent(payload, json.getLong("time"));
            case "video_durationchange":
                return new VideoDurationChangeEvent(payload, json.getLong("duration"));
            case "video_end":
                return new VideoEndEvent(payload);
            case "video_start":
                return new VideoStartEvent(payload);
            case "videochange": {
                // Every videochange field is optional; createdTime and duration use optLong, so
                // when they are absent they read as 0 instead of null.
                String videoId = JsonHelper.getStringOrNull("videoId", json);
                String title = JsonHelper.getStringOrNull("title", json);
                Long createdTime = json.optLong("createdTime");
                String ownerId = JsonHelper.getStringOrNull("ownerId", json);
                String ownerUsername = JsonHelper.getStringOrNull("ownerUsername", json);
                String ownerScreenname = JsonHelper.getStringOrNull("ownerScreenname", json);
                Long duration = json.optLong("duration");
                return new PlayerEvent.VideoChange(payload, videoId, title, createdTime, ownerId, ownerUsername, ownerScreenname, duration);
            }
            case "volumechange":
                // Both keys are required; the volume is on the player's zero-to-one scale.
                return new VolumeChangeEvent(payload, json.getDouble("volume"), json.getBoolean("muted"));
            case "waiting":
                return new WaitingEvent(payload);
            // Unrecognised names, including ones that differ only in case such as "Play", return
            // null, so callers must check the result before using it.
            default:
                return null;
        }
    }
}
