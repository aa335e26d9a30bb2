// Stand-in for Firebase Firestore's ResourcePath: a path of collection and document segments.
package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ResourcePath {
    private final List<String> segments;

    private ResourcePath(List<String> segments) {
        this.segments = segments;
    }

    /** Parses a slash-separated path; empty segments are not allowed. */
    public static ResourcePath fromString(String path) {
        if (path.isEmpty() || path.startsWith("/") || path.endsWith("/") || path.contains("//")) {
            throw new IllegalArgumentException("Invalid path: " + path);
        }
        return new ResourcePath(Arrays.asList(path.split("/")));
    }

    /** A new path: this one followed by the segments of path. */
    public ResourcePath append(ResourcePath path) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(path.segments);
        return new ResourcePath(joined);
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
