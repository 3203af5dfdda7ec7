// Stand-in for a media library's logging utility; the same role as log.Logs.
package logging;

import log.Logs;

public class MediaLog extends Logs {
}
