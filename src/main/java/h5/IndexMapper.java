package h5;

/** Maps an index to another. */
public interface IndexMapper {
    int mapIndex(int index);
}
