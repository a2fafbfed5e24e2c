/*
 * A Runnable whose kind picks one of three jobs for a VideoState: 0 checks whether playback has
 * begun, 1 reports progress every 500 ms, any other value reports a timeout error. Each sends a
 * "videoEvent" map carrying a videoEventName entry to the listener.
 */
package app.support;

import wrap.VideoEventListener;
import wrap.VideoState;

import java.util.HashMap;

public final class VideoProgressTask implements Runnable {
    public final int kind;
    public final VideoState videoState;

    public VideoProgressTask(VideoState videoState, int i) {
        this.kind = i;
        this.videoState = videoState;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                VideoState videoState = this.videoState;
                // A nonzero player position means playback started: videoStart is sent with the
                // stored currentTime, and progressTask runs at once to begin the progress loop.
                if (videoState.player.getCurrentPosition() != 0) {
                    if (!videoState.started) {
                        videoState.started = true;
                    }
                    VideoEventListener c = videoState.listener;
                    int i2 = videoState.currentTime;
                    HashMap hashMap = new HashMap<>();
                    hashMap.put("videoEventName", "videoStart");
                    hashMap.put("currentTime", i2);
                    c.sendEvent("videoEvent", hashMap);
                    videoState.progressTask.run();
                    return;
                } else if (!videoState.prepared) {
                    videoState.handler.postDelayed(videoState.startCheck, 200);
                    return;
                } else {
                    videoState.pendingStart = true;
                    return;
                }
            case 1:
                VideoState videoState2 = this.videoState;
                VideoEventListener c2 = videoState2.listener;
                if (c2 != null) {
                    int i = videoState2.player.getCurrentPosition();
                    HashMap hashMap2 = com.applovin.impl.L_2.s("videoEventName", "videoProgress");
                    hashMap2.put("currentTime", i);
                    c2.sendEvent("videoEvent", hashMap2);
                }
                // The next tick is posted even with no listener set, so the progress loop keeps
                // running while the handler holds it.
                videoState2.handler.postDelayed(videoState2.progressTask, 500);
                return;
            default:
                VideoEventListener c3 = this.videoState.listener;
                if (c3 != null) {
                    HashMap hashMap3 = new HashMap<>();
                    hashMap3.put("videoEventName", "videoError");
                    hashMap3.put("error", "MEDIA_ERROR_TIMED_OUT");
                    c3.sendEvent("videoEvent", hashMap3);
                    return;
                }
                return;
        }
    }
}
