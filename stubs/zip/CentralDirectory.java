package zip;

/**
 * Stand-in: androidx.multidex.ZipUtil.CentralDirectory (package-private in multidex): where the
 * central directory of a zip file starts and how long it is.
 */
public class CentralDirectory {
    public long offset;
    public long size;
}
