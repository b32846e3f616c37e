package channel;

/**
 * Stand-in: a supplier interface under the R8-renamed method name that com.bumptech.glide.g
 * implements (h = get).
 */
public interface ChannelCallback {
    Object h();
}
