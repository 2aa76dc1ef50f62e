/*
 * Bytes reach the sink only on flush, on close, or when the buffer is full.
 */
package stream;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

/** A buffered stream over a sink. */
public class SinkBuffer extends BufferedOutputStream {
    public SinkBuffer(OutputStream sink) {
        super(sink);
    }
}
