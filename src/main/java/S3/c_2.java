package S3;

import java.io.Serializable;

/**
 * A pair of values: u first, v second.
 */
public final class c_2 implements Serializable {
    public final Object u;
    public final Object v;

    public c_2(Object u, Object v) {
        this.u = u;
        this.v = v;
    }
}
