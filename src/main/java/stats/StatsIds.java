package stats;

import java.util.UUID;

/** Ids of the compression records that the statistics upload sends. */
public final class StatsIds {
    /** A new, random id for one compression. */
    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
