// Stand-in for a media library's audio sink listener.
package media;

public interface AudioSinkListener {
    void onInit();

    void onSetup();

    void onReset();

    void markReady();

    void setEndOfStream();

    void dispatchEvent(AudioTrackConfig config);

    void notifyLoading(boolean enabled);

    void notifyFirstFrame(long positionUs);

    void notifyEnd(AudioTrackConfig config);

    void onAudioSinkError(Exception error);

    void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);
}
