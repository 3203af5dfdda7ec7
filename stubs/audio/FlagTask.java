// Stand-in for a media library's skip-silence event task: hands the flag to the dispatcher's listener.
package audio;

import core.EventDispatcher;

public class FlagTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final boolean enabled;

    public FlagTask(EventDispatcher dispatcher, boolean enabled) {
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        dispatcher.listener.onSkipSilenceChanged(enabled);
    }
}
