// Stand-in for Firebase Firestore's ResourcePath: a path of collection and document segments.
package m3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class l_2 {
    private final List<String> segments;

    private l_2(List<String> segments) {
        this.segments = segments;
    }

    /** Parses a slash-separated path; empty segments are not allowed. */
    public static l_2 k(String path) {
        if (path.isEmpty() || path.startsWith("/") || path.endsWith("/") || path.contains("//")) {
            throw new IllegalArgumentException("Invalid path: " + path);
        }
        return new l_2(Arrays.asList(path.split("/")));
    }

    /** A new path: this one followed by the segments of path. */
    public l_2 b(l_2 path) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(path.segments);
        return new l_2(joined);
    }

    /** Number of segments. */
    public int length() {
        return segments.size();
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
