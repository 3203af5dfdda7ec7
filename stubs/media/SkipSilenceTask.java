// Stand-in for a media library's skip-silence event task; the same role as audio.FlagTask.
package media;

import audio.FlagTask;
import core.EventDispatcher;

public class SkipSilenceTask extends FlagTask {
    public SkipSilenceTask(EventDispatcher dispatcher, boolean enabled) {
        super(dispatcher, enabled);
    }
}
