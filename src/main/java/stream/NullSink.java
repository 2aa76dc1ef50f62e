/*
 * Array writes fall back to this per-byte write, so they are discarded too.
 */
package stream;

import java.io.OutputStream;

/** Drops every byte written to it. */
public class NullSink extends OutputStream {
    @Override
    public void write(int b) {
    }
}
