package stream;

import java.util.logging.Logger;

public final class StreamUtils {
    public static final Logger logger = Logger.getLogger(StreamUtils.class.getName());
}
