// Stand-in for a media library's audio sink listener.
package audio;

public interface AudioSinkListener {
    void cancelPending();

    void postEvent(TrackConfig config);

    void postProgress(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void postFlag(boolean skipSilenceEnabled);

    void postTime(long positionMs);

    void onAudioSinkError(Exception error);

    void notifyStreamUpdate(TrackConfig config);

    void markReady();

    void setReady();

    void releaseLoader();

    void markEnded();
}
