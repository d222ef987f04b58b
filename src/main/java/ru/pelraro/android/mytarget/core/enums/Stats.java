/*
 * String keys naming the ad events this SDK tracks: impressions, clicks, errors, user closes,
 * service requests and empty answers, video playback changes, fullscreen toggles and playhead
 * progress.
 */
package ru.pelraro.android.mytarget.core.enums;

public interface Stats {
    String IMPRESSION = "impression";
    String CLICK = "click";
    String ERROR = "error";
    String BANNER_CLOSED_BY_USER = "closedByUser";
    String SERVICE_REQUESTED = "serviceRequested";
    String SERVICE_ANSWER_EMPTY = "serviceAnswerEmpty";
    String PLAYBACK_STARTED = "playbackStarted";
    String PLAYBACK_PAUSED = "playbackPaused";
    String PLAYBACK_RESUMED = "playbackResumed";
    String PLAYBACK_STOPPED = "playbackStopped";
    String FULLSCREEN_ON = "fullscreenOn";
    String FULLSCREEN_OFF = "fullscreenOff";
    String VALUE_PLAYHED_REACHED = "playheadReachedValue";
}
