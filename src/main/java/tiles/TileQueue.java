/*
 * A null head means the queue is empty.
 */
package tiles;

/** A singly linked queue of tiles. */
public class TileQueue {
    public Tile head;
}
